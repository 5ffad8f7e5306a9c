/*
 * Holds the binding for a shopping header row. The binding's root view must be a
 * CookingPlannerHeaderView, or the constructor's cast throws ClassCastException.
 */
package pl.obsalix.smaker.planner.shopping;

import app.binding.ItemViewHolderBinding;

import pl.obsalix.smaker.planner.root.CookingPlannerHeaderView;

public final class HeaderViewHolder extends ShoppingViewHolder {

  public final ItemViewHolderBinding binding;

  public HeaderViewHolder(final ItemViewHolderBinding binding) {
    super((CookingPlannerHeaderView) binding.rootView);
    this.binding = binding;
  }

}
