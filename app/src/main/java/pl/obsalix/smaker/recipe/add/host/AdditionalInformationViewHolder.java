/*
 * RecyclerView holder for the Additional Information step. It casts the binding's root view to
 * AddRecipeAdditionalInformationView, passes that view to the base holder, and gives it the
 * adapter's additionalInformationListeners during construction.
 */
package pl.obsalix.smaker.recipe.add.host;

import app.binding.ItemViewHolderBinding;
import pl.obsalix.smaker.recipe.add.additionalinformation.AddRecipeAdditionalInformationView;

/**
 * Additional Information RecyclerView ViewHolder
 */
public final class AdditionalInformationViewHolder extends RecipeStepViewHolder {
    public final ItemViewHolderBinding binding;

    public AdditionalInformationViewHolder(AddRecipeHostListAdapter addRecipeAdapter, ItemViewHolderBinding addRecipeViewBinding) {
        // The cast throws ClassCastException if the binding's root is any other view type.
        super((AddRecipeAdditionalInformationView) addRecipeViewBinding.rootView);
        this.binding = addRecipeViewBinding;
        ((AddRecipeAdditionalInformationView) addRecipeViewBinding.rootView).setListeners(addRecipeAdapter.additionalInformationListeners);
    }
}
