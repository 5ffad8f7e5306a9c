/*
 * View binding for view_tile.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import pl.obsalix.smaker.views.TileContentLabelView;
import pl.obsalix.smaker.views.image.SmakerImageView;

/**
 * Has the same layout pieces as RecipeTileBinding, plus divider and bannerImage and minus
 * iconImage. The two share no supertype beyond ViewBinding, so code written for one cannot take
 * the other.
 */
public final class RecipeTileCompactBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView countText;
    @NonNull
    public final SmakerImageView avatarImage;
    /**
     * A plain View, as is bar below; both are placed before actionButton in the constructor.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View bar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TileContentLabelView labelView;
    /**
     * A third SmakerImageView beside avatarImage and coverImage, so mixing up their arguments goes
     * unnoticed by the compiler.
     */
    @NonNull
    public final SmakerImageView bannerImage;
    @NonNull
    public final SmakerImageView coverImage;
    @NonNull
    public final TextView timeText;
    /**
     * The shimmer container that callers animate while tile content is loading.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Group extraGroup;
    @NonNull
    public final TextView subtitleText;

    /**
     * Takes eighteen arguments. divider sits between avatarImage and bar, and bannerImage comes
     * right before coverImage; swapping same-typed neighbours compiles but binds the wrong views.
     */
    public RecipeTileCompactBinding(
            @NonNull CardView rootView,
            @NonNull Group contentGroup,
            @NonNull TextView countText,
            @NonNull SmakerImageView avatarImage,
            @NonNull View divider,
            @NonNull View bar,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TileContentLabelView labelView,
            @NonNull SmakerImageView bannerImage,
            @NonNull SmakerImageView coverImage,
            @NonNull TextView timeText,
            @NonNull ShimmerFrameLayout loadingShimmer,
            @NonNull TextView descriptionText,
            @NonNull Button secondaryButton,
            @NonNull Group extraGroup,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.bar = bar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
        this.bannerImage = bannerImage;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.loadingShimmer = loadingShimmer;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.extraGroup = extraGroup;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the CardView root, typed as CardView, so callers need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
