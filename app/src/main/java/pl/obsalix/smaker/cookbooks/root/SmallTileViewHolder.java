/*
 * Wraps an inflated item binding whose root is a CookBookSmallTile as a list row, and attaches the
 * adapter's cookbook click and action handlers to that tile once, at construction.
 */
package pl.obsalix.smaker.cookbooks.root;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.cookbooks.CookBookSmallTile;

@SuppressWarnings("WeakerAccess")
public final class SmallTileViewHolder extends CookBookViewHolder {
    public final ItemViewHolderBinding binding;

    public SmallTileViewHolder(CookbookAdapter adapter, ItemViewHolderBinding binding) {
        // The cast throws ClassCastException if the binding's root view is not a
        // CookBookSmallTile.
        super((CookBookSmallTile) binding.rootView);
        this.binding = binding;
        ((CookBookSmallTile) binding.rootView).setClickListeners(adapter.getOnCookbookClick(), adapter.getOnCookbookAction());
    }

}
