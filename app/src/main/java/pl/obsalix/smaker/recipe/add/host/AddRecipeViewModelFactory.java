/*
 * Factory that builds an AddRecipeHostViewModel for one recipeId and passes the owner on to its
 * superclass.
 */
package pl.obsalix.smaker.recipe.add.host;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Every view model this factory creates gets the same recipeId, fixed when the factory is built,
 * along with the SavedStateHandle that the framework supplies for each request.
 */
public final class AddRecipeViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final long recipeId;

    public AddRecipeViewModelFactory(final SavedStateRegistryOwner owner, final long recipeId) {
        // Passing null for the default arguments means each new SavedStateHandle starts empty.
        super(owner, null);
        this.recipeId = recipeId;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(final String str, final Class<T> cls, final SavedStateHandle savedStateHandle) {
        // The key and the requested class are ignored, and each call returns a new
        // AddRecipeHostViewModel.
        return (T) new AddRecipeHostViewModel(this.recipeId, savedStateHandle);
    }
}
