/*
 * Requests every finished OCR task from the service in parallel and waits for all to complete,
 * discarding their results.
 */
package pl.obsalix.smaker.recipe.add.host

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import pl.obsalix.backend.SmakerService

internal suspend fun pl.obsalix.smaker.recipe.add.host.AddRecipeHostViewModel.fetchAllOcrResults() = coroutineScope<Unit> {
    getFinishedOcrTasks()
        .map { async { SmakerService.fetchOcrTask(it.taskId) } }
        .awaitAll()
}
