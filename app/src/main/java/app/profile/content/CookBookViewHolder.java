/*
 * Holder whose CookBookSmallTile root gets two ContentClickHandler listeners at construction,
 * bound to the adapter with codes 4 and 5. Unlike the other holders, it keeps no field for the
 * adapter.
 */
package app.profile.content;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.cookbooks.CookBookSmallTile;

public final class CookBookViewHolder extends ProfileBaseViewHolder {
    public final ItemViewHolderBinding binding;

    public CookBookViewHolder(
            ProfileContentAdapter adapter, ItemViewHolderBinding binding) {
        super((CookBookSmallTile) binding.rootView);
        this.binding = binding;
        ((CookBookSmallTile) binding.rootView).setClickListeners(
                new ContentClickHandler(adapter, 4),
                new ContentClickHandler(adapter, 5));
    }
}
