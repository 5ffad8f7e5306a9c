/*
 * View binding for view_shopping_paper.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.obsalix.smaker.views.image.SmakerImageView;

/**
 * Holds the root ConstraintLayout of a shopping paper view and its four children: two
 * SmakerImageViews and two TextViews, all handed in by the caller, with no lookups of its own.
 */
public final class ShoppingPaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SmakerImageView paperImageView;
    @NonNull
    public final TextView period;
    @NonNull
    public final SmakerImageView shopImageView;
    @NonNull
    public final TextView shopName;

    /**
     * Both image parameters share the SmakerImageView type and both text parameters share
     * TextView, so swapping paperImageView with shopImageView, or period with shopName, still
     * compiles and binds the wrong view.
     */
    public ShoppingPaperBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SmakerImageView paperImageView,
            @NonNull TextView period,
            @NonNull SmakerImageView shopImageView,
            @NonNull TextView shopName
    ) {
        this.rootView = rootView;
        this.paperImageView = paperImageView;
        this.period = period;
        this.shopImageView = shopImageView;
        this.shopName = shopName;
    }

    /**
     * Returns the same root object that was passed to the constructor.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
