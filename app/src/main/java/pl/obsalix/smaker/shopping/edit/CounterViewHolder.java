/*
 * Row holder for counter items that keeps its binding; the binding's root must be a
 * ShoppingCounterView.
 */
package pl.obsalix.smaker.shopping.edit;

import app.binding.ItemViewHolderBinding;

public final class CounterViewHolder extends ShoppingViewHolder {
    public final ItemViewHolderBinding binding;

    public CounterViewHolder(ItemViewHolderBinding binding) {
        super((ShoppingCounterView) binding.rootView);
        this.binding = binding;
    }
}
