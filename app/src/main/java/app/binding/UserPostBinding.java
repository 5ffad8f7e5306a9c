/*
 * Binds the views of three different post layouts into one shape. Each constructor takes the views
 * of one layout variant and stores a fixed layoutType of 0, 1 or 2, telling which variant filled
 * the fields. The fields are typed loosely as View, ViewGroup or TextView so that the differing
 * widget classes of each variant fit the same slots. Code that needs a variant's specific widget
 * type must check layoutType before casting a field. getRoot returns the root ConstraintLayout for
 * every variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.obsalix.smaker.reader.content.item.description.IconWithLabelView;
import pl.obsalix.smaker.views.UserAvatar;
import pl.obsalix.smaker.views.image.SmakerImageView;

import androidx.viewbinding.ViewBinding;

public final class UserPostBinding implements ViewBinding {
    /**
     * Identifies which constructor built this binding and is never changed afterwards: 0 for the
     * image and Group variant, 1 for the icon-label variant, 2 for the multi-image variant.
     */
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View avatarView;
    @NonNull
    public final View avatarImage;
    @NonNull
    public final TextView nameView;

    /**
     * Holds a ConstraintLayout Group in variant 0, an IconWithLabelView in variant 1 and a
     * TextView in variant 2, so casting it needs a layoutType check first.
     */
    @NonNull
    public final View statsGroup;
    @NonNull
    public final View actionView;
    @NonNull
    public final View dividerView;

    /**
     * Holds a ShimmerFrameLayout in variants 0 and 2 but an IconWithLabelView in variant 1, which
     * is why the field is a plain ViewGroup.
     */
    @NonNull
    public final ViewGroup shimmerContainer;
    @NonNull
    public final TextView dateView;

    public UserPostBinding(

            final @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull UserAvatar avatarView,
            @NonNull TextView nameView,
            @NonNull Group statsGroup,
            @NonNull View dividerView,

            @NonNull ShimmerFrameLayout shimmerContainer,

            @NonNull TextView dateView,
            @NonNull View actionView) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;

        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.nameView = nameView;

        this.statsGroup = statsGroup;
        this.dividerView = dividerView;
        this.shimmerContainer = shimmerContainer;

        this.dateView = dateView;
        this.actionView = actionView;

    }

    public UserPostBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull IconWithLabelView avatarImage,
            @NonNull TextView nameView,
            @NonNull UserAvatar avatarView,

            @NonNull View dividerView,
            @NonNull IconWithLabelView statsGroup,

            @NonNull View actionView,
            @NonNull IconWithLabelView shimmerContainer,
            @NonNull TextView dateView) {
        // Variant 1 stores IconWithLabelView widgets in avatarImage, statsGroup and
        // shimmerContainer.
        this.layoutType = 1;
        this.rootLayout = rootLayout;

        this.statsGroup = statsGroup;
        this.nameView = nameView;
        this.avatarView = avatarView;

        this.actionView = actionView;
        this.dividerView = dividerView;
        this.shimmerContainer = shimmerContainer;

        this.avatarImage = avatarImage;
        this.dateView = dateView;

    }

    public UserPostBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView nameView,
            @NonNull TextView dateView,

            @NonNull View dividerView,
            @NonNull SmakerImageView avatarView,
            @NonNull SmakerImageView image2,

            @NonNull SmakerImageView image3,
            @NonNull SmakerImageView shimmerContainer,

            @NonNull TextView avatarImage,
            @NonNull ImageView avatarWatermark,
            @NonNull View actionView,
            @NonNull TextView statsGroup,
            @NonNull ShimmerFrameLayout descriptionView) {
        this.layoutType = 2;
        this.rootLayout = rootLayout;

        this.nameView = nameView;
        this.dateView = dateView;
        this.dividerView = dividerView;

        this.avatarView = avatarImage;
        this.avatarImage = avatarWatermark;
        this.actionView = actionView;

        this.statsGroup = statsGroup;
        this.shimmerContainer = descriptionView;

    }

    @Override
    @NonNull
    public View getRoot() {
        // Every branch returns rootLayout, so the root does not depend on layoutType; the switch
        // only keeps one case per variant.
        switch (layoutType) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
