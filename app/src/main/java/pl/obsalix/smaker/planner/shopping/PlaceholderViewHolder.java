/*
 * Holds the binding for a shopping placeholder row. The binding's root view must be a
 * CookingPlannerPlaceholderItemView, or the constructor's cast throws ClassCastException.
 */
package pl.obsalix.smaker.planner.shopping;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.planner.root.CookingPlannerPlaceholderItemView;

public final class PlaceholderViewHolder extends ShoppingViewHolder {

  public final ItemViewHolderBinding binding;

  public PlaceholderViewHolder(final ItemViewHolderBinding binding) {
    super((CookingPlannerPlaceholderItemView) binding.rootView);
    this.binding = binding;
  }

}
