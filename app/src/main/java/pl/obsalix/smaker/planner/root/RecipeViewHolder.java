/*
 * Recipe row holder that wires its listeners once, at creation, instead of on every bind, so
 * recycled rows keep them. A click forwards to the adapter's contentListener through ClickListener
 * with code 20. Check changes go to a RecipeItemCheckListener built with a null second argument.
 */
package pl.obsalix.smaker.planner.root;

import android.widget.CheckBox;

import app.binding.ItemViewHolderBinding;
import listeners.ClickListener;

public final class RecipeViewHolder extends PlannerViewHolder {
    public final ItemViewHolderBinding binding;

    public RecipeViewHolder(PlannerAdapter plannerAdapter, ItemViewHolderBinding binding) {
        super((CookingPlannerRecipeItemView) binding.rootView);
        CookingPlannerRecipeItemView recipeItemView = (CookingPlannerRecipeItemView) binding.rootView;
        this.binding = binding;
        recipeItemView.setOnClickListener(new ClickListener(20, recipeItemView, plannerAdapter.contentListener));
        CheckBox all = (CheckBox) recipeItemView.getBinding().secondLabel;
        all.setOnCheckedChangeListener(new RecipeItemCheckListener(recipeItemView, null));
    }
}
