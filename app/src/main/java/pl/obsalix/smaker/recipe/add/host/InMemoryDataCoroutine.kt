/*
 * Loads recipe categories from the backend service's in-memory data for the view model.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService

suspend fun AddRecipeHostViewModel.inMemoryDataCoroutine() =
    SmakerService.inMemoryData.getRecipesCategories()
