/*
 * Loads preparation times from the backend service for the view model.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService

suspend fun AddRecipeHostViewModel.suspendRequestCoroutine() =
    SmakerService.loadPreparationTimes()
