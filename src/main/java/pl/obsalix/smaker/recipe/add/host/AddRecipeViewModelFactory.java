/*
 * Factory that builds an AddRecipeHostViewModel for one recipeId and passes the owner on to its
 * superclass.
 */
package pl.obsalix.smaker.recipe.add.host;

import androidx.lifecycle.a_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.m1_2;
import savedstate.f_2;

public final class AddRecipeViewModelFactory extends a_2 {
    public final long recipeId;

    public AddRecipeViewModelFactory(final f_2 owner, final long recipeId) {
        super(owner);
        this.recipeId = recipeId;
    }

    @Override
    public final m1_2 e(final String str, final Class cls, final b1_2 savedStateHandle) {
        return new AddRecipeHostViewModel(this.recipeId, savedStateHandle);
    }
}
