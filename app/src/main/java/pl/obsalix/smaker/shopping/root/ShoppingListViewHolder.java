/*
 * Row holder for a shopping list tile that wires the adapter's source into the tile as its
 * listeners. Both rootView and secondaryRoot must be ShoppingListView instances, and the source
 * must be a ShoppingRootLambda, or construction throws.
 */
package pl.obsalix.smaker.shopping.root;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.home.SearchAdapter;
import app.binding.ShoppingTileBinding;

public final class ShoppingListViewHolder extends ViewHolder {
    public final ShoppingTileBinding binding;

    public ShoppingListViewHolder(SearchAdapter adapter, ShoppingTileBinding binding) {
        super((ShoppingListView) binding.rootView);
        this.binding = binding;
        ((ShoppingListView) binding.secondaryRoot).setListeners((ShoppingRootLambda) adapter.source);
    }
}
