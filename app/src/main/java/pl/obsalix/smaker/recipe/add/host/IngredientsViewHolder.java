/*
 * RecyclerView holder for the Ingredients step. It casts the binding's root to
 * AddRecipeIngredientsView, hands it to the base holder, and gives it the adapter's
 * ingredientsListeners during construction.
 */
package pl.obsalix.smaker.recipe.add.host;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.recipe.add.ingredients.AddRecipeIngredientsView;

/**
 * Ingredients RecyclerView ViewHolder
 */
public final class IngredientsViewHolder extends RecipeStepViewHolder {
    public final ItemViewHolderBinding binding;

    public IngredientsViewHolder(AddRecipeHostListAdapter addRecipeAdapter, ItemViewHolderBinding addRecipeViewBinding) {
        // The cast throws ClassCastException if the binding's root is any other view type.
        super((AddRecipeIngredientsView) addRecipeViewBinding.rootView);
        this.binding = addRecipeViewBinding;
        ((AddRecipeIngredientsView) addRecipeViewBinding.rootView).setListeners(addRecipeAdapter.ingredientsListeners);
    }
}
