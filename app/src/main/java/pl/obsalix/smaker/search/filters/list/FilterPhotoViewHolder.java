/*
 * Holder for the photo filter row whose binding root must be an ItemFilterPhotoView, or the cast
 * throws. It keeps the adapter and the binding.
 */
package pl.obsalix.smaker.search.filters.list;

import app.binding.ItemViewHolderBinding;

public final class FilterPhotoViewHolder extends FilterBaseViewHolder {
    public final FilterListAdapter presenter;
    public final ItemViewHolderBinding binding;

    public FilterPhotoViewHolder(final FilterListAdapter presenter, final ItemViewHolderBinding binding) {
        super((ItemFilterPhotoView) binding.getRoot());
        this.presenter = presenter;
        this.binding = binding;
    }
}
