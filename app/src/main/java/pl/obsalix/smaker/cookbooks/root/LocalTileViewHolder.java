/*
 * List row built from a binding whose root must be a CookBookLocalTile. It keeps the adapter and
 * binding, and unlike SmallTileViewHolder it attaches no click listeners in its constructor.
 */
package pl.obsalix.smaker.cookbooks.root;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.cookbooks.CookBookLocalTile;

@SuppressWarnings("WeakerAccess")
public final class LocalTileViewHolder extends CookBookViewHolder {
    public final ItemViewHolderBinding binding;
    public final CookbookAdapter adapter;

    public LocalTileViewHolder(CookbookAdapter adapter, ItemViewHolderBinding binding) {
        super((CookBookLocalTile) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }

}
