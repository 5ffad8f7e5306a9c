/*
 * Holder whose binding root must be a CookingPlannerHeaderView; otherwise the cast throws
 * ClassCastException. PlannerAdapter reaches the header view through binding.
 */
package pl.obsalix.smaker.planner.root;

import app.binding.ItemViewHolderBinding;

public final class HeaderViewHolder extends PlannerViewHolder {
    public final ItemViewHolderBinding binding;

    public HeaderViewHolder(ItemViewHolderBinding binding) {
        super((CookingPlannerHeaderView) binding.rootView);
        this.binding = binding;
    }
}
