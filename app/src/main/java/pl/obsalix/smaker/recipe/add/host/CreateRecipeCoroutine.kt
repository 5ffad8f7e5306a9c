/*
 * Creates a recipe through the backend and folds the outcome into the view model state as a
 * created or error event.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import reducer.reduce

suspend fun AddRecipeHostViewModel.createRecipeCoroutine(information: RecipeInformation) {
    val response = SmakerService.createRecipeWithInfo(information)
    val newState = if (response.isSuccess)
        // A successful response must carry non-null data holding the new recipe id.
        reduce(state, RecipeCreated(response.data!!.recipeId))
    else
        reduce(state, CreateRecipeError(response.cause!!, information))
    state = newState
}
