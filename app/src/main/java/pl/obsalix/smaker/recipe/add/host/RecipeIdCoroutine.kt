/*
 * Fetches cookbook details for the given recipe id from the backend service.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService

suspend fun AddRecipeHostViewModel.recipeIdCoroutine(recipeId: Long) =
    SmakerService.fetchCookbookDetails(recipeId)
