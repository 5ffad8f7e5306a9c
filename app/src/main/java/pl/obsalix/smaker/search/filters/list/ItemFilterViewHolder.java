/*
 * Holder for a filter row whose binding root must be an ItemFilterView, or the cast throws. It
 * keeps the adapter and the binding.
 */
package pl.obsalix.smaker.search.filters.list;

import app.binding.ItemViewHolderBinding;

public final class ItemFilterViewHolder extends FilterBaseViewHolder {
    public final FilterListAdapter presenter;
    public final ItemViewHolderBinding binding;

    public ItemFilterViewHolder(final FilterListAdapter presenter, final ItemViewHolderBinding binding) {
        super((ItemFilterView) binding.getRoot());
        this.presenter = presenter;
        this.binding = binding;
    }
}
