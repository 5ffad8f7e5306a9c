/*
 * Holder whose binding root must be a CookingPlannerPlaceholderItemView, or the cast throws.
 * PlannerAdapter binds data through its binding.
 */
package pl.obsalix.smaker.planner.root;

import app.binding.ItemViewHolderBinding;

public final class PlaceholderViewHolder extends PlannerViewHolder {
    public final ItemViewHolderBinding binding;

    public PlaceholderViewHolder(ItemViewHolderBinding binding) {
        super((CookingPlannerPlaceholderItemView) binding.rootView);
        this.binding = binding;
    }
}
