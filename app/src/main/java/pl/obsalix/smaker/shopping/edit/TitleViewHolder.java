/*
 * Row holder for title items; the binding's root must be a ShoppingTitleView, or construction
 * throws ClassCastException.
 */
package pl.obsalix.smaker.shopping.edit;

import app.binding.ItemViewHolderBinding;

public final class TitleViewHolder extends ShoppingViewHolder {
    public final ItemViewHolderBinding binding;

    public TitleViewHolder(ItemViewHolderBinding binding) {
        super((ShoppingTitleView) binding.rootView);
        this.binding = binding;
    }
}
