/*
 * View binding for view_single_latest_recipe.xml: holds its root and the child views that callers
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.TileContentLabelView;
import pl.obsalix.smaker.views.image.SmakerImageView;

/**
 * Holds the root ConstraintLayout of a latest-recipe tile and eleven child views: texts for title,
 * author and category, three SmakerImageViews, an avatar group, a content label, bookmark and
 * remove buttons, and a slidedContent layout. The caller supplies all of them, and the binding
 * does no lookups.
 */
public final class SingleLatestRecipeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final SmakerImageView avatar;
    @NonNull
    public final LinearLayout avatarGroup;
    @NonNull
    public final Button bookmarkButton;
    @NonNull
    public final TextView category;
    @NonNull
    public final TileContentLabelView contentLabel;
    @NonNull
    public final SmakerImageView contestIcon;
    @NonNull
    public final SmakerImageView image;
    @NonNull
    public final Button removeButton;
    /**
     * A ConstraintLayout of its own inside the tile, separate from rootView, though both fields
     * have the same type.
     */
    @NonNull
    public final ConstraintLayout slidedContent;
    @NonNull
    public final TextView title;

    /**
     * Arguments follow the fields' alphabetical order. Several share a type: three TextViews
     * (authorName, category, title), three SmakerImageViews (avatar, contestIcon, image), two
     * Buttons (bookmarkButton, removeButton) and two ConstraintLayouts (rootView, slidedContent).
     * The compiler does not catch a swap within any of these groups, so a wrongly ordered call
     * binds the wrong views without error.
     */
    public SingleLatestRecipeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView authorName,
            @NonNull SmakerImageView avatar,
            @NonNull LinearLayout avatarGroup,
            @NonNull Button bookmarkButton,
            @NonNull TextView category,
            @NonNull TileContentLabelView contentLabel,
            @NonNull SmakerImageView contestIcon,
            @NonNull SmakerImageView image,
            @NonNull Button removeButton,
            @NonNull ConstraintLayout slidedContent,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.authorName = authorName;
        this.avatar = avatar;
        this.avatarGroup = avatarGroup;
        this.bookmarkButton = bookmarkButton;
        this.category = category;
        this.contentLabel = contentLabel;
        this.contestIcon = contestIcon;
        this.image = image;
        this.removeButton = removeButton;
        this.slidedContent = slidedContent;
        this.title = title;
    }

    /**
     * Returns the tile's root as given to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
