/*
 * View binding for item_article_tile.xml: holds its root and the child views that callers use.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemArticleTileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View tile;

    public ItemArticleTileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View tile
    ) {
        this.rootView = rootView;
        this.tile = tile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
