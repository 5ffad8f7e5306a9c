/*
 * Sends the updated recipe content to the backend, then folds the outcome into the view model's
 * state through the reducer.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import reducer.reduce

/**
 * Обновить рецепт и записать результат
 * обновления в состояние
 */
internal suspend fun AddRecipeHostViewModel.saveRecipeSuspend(
    recipeId: Long,
    recipeInformation: RecipeInformation
) {
    val updateResult = SmakerService.updateRecipe(
        recipeId = recipeId,
        recipeInformation = recipeInformation
    )

    // The state is read after the suspending call returns. A success reduces to RecipeUpdated. A
    // failure reduces to UpdateRecipeError, which carries the recipe id and content along with the
    // cause. cause!! throws if a failed result has no cause.
    state = when (updateResult.isSuccess()) {

        true -> reduce(
            previous = state,
            update = RecipeUpdated(recipeId)
        )

        else -> reduce(
            previous = state,
            update = UpdateRecipeError(
                cause = updateResult.cause!!,
                recipeId = recipeId,
                recipeInformation = recipeInformation
            )
        )
    }
}
