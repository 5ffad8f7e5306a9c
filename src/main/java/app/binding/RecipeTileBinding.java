/*
 * View binding for view_tile_small.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import pl.obsalix.smaker.views.TileContentLabelView;
import pl.obsalix.smaker.views.image.SmakerImageView;

public final class RecipeTileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group authorGroup;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final SmakerImageView avatar;
    @NonNull
    public final View bar;
    @NonNull
    public final Button bookmarkButton;
    @NonNull
    public final TextView category;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TileContentLabelView contentLabel;
    @NonNull
    public final SmakerImageView image;
    @NonNull
    public final TextView likesCount;
    @NonNull
    public final ShimmerFrameLayout loader;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final TextView preparationTime;
    @NonNull
    public final Button removeButton;
    @NonNull
    public final Group timeGroup;
    @NonNull
    public final View title;

    public RecipeTileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group authorGroup,
            @NonNull TextView authorName,
            @NonNull SmakerImageView avatar,
            @NonNull View bar,
            @NonNull Button bookmarkButton,
            @NonNull TextView category,
            @NonNull ConstraintLayout content,
            @NonNull TileContentLabelView contentLabel,
            @NonNull SmakerImageView image,
            @NonNull TextView likesCount,
            @NonNull ShimmerFrameLayout loader,
            @NonNull ImageView moreButton,
            @NonNull TextView preparationTime,
            @NonNull Button removeButton,
            @NonNull Group timeGroup,
            @NonNull View title
    ) {
        this.rootView = rootView;
        this.authorGroup = authorGroup;
        this.authorName = authorName;
        this.avatar = avatar;
        this.bar = bar;
        this.bookmarkButton = bookmarkButton;
        this.category = category;
        this.content = content;
        this.contentLabel = contentLabel;
        this.image = image;
        this.likesCount = likesCount;
        this.loader = loader;
        this.moreButton = moreButton;
        this.preparationTime = preparationTime;
        this.removeButton = removeButton;
        this.timeGroup = timeGroup;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
