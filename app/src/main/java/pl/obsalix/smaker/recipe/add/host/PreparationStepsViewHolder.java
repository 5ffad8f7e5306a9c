/*
 * RecyclerView holder for the Preparation Steps step. It casts the binding's root to
 * AddRecipePreparationStepsView, passes it to the base holder, and gives it the adapter's
 * preparationStepsListeners during construction.
 */
package pl.obsalix.smaker.recipe.add.host;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.recipe.add.preparationsteps.AddRecipePreparationStepsView;

/**
 * Preparation Steps RecyclerView ViewHolder
 */
public final class PreparationStepsViewHolder extends RecipeStepViewHolder {
    public final ItemViewHolderBinding binding;
    /**
     * Keeps the adapter reference as well as the binding, as BaseInformationViewHolder does.
     */
    public final AddRecipeHostListAdapter host;

    public PreparationStepsViewHolder(AddRecipeHostListAdapter addRecipeAdapter, ItemViewHolderBinding addRecipeViewBinding) {
        // The cast throws ClassCastException if the binding's root is any other view type.
        super((AddRecipePreparationStepsView) addRecipeViewBinding.rootView);
        this.host = addRecipeAdapter;
        this.binding = addRecipeViewBinding;
        ((AddRecipePreparationStepsView) addRecipeViewBinding.rootView).setListeners(addRecipeAdapter.preparationStepsListeners);
    }
}
