/*
 * RecyclerView holder for the Basic Information step. It casts the binding's root to
 * AddRecipeBaseInformationHolder, passes it to the base holder, and gives it the adapter's
 * basicInformationListeners during construction.
 */
package pl.obsalix.smaker.recipe.add.host;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.recipe.add.baseinformation.AddRecipeBaseInformationHolder;

/**
 * Basic Information RecyclerView ViewHolder
 */
public final class BaseInformationViewHolder extends RecipeStepViewHolder {
    public final ItemViewHolderBinding binding;
    /**
     * Keeps the adapter reference in addition to the binding, which the Additional Information and
     * Ingredients holders don't.
     */
    public final AddRecipeHostListAdapter host;

    public BaseInformationViewHolder(AddRecipeHostListAdapter addRecipeAdapter, ItemViewHolderBinding addRecipeViewBinding) {
        // The cast throws ClassCastException if the binding's root is any other view type.
        super((AddRecipeBaseInformationHolder) addRecipeViewBinding.rootView);
        this.host = addRecipeAdapter;
        this.binding = addRecipeViewBinding;
        ((AddRecipeBaseInformationHolder) addRecipeViewBinding.rootView).setListeners(addRecipeAdapter.basicInformationListeners);
    }
}
