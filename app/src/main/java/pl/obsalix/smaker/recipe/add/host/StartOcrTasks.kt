/*
 * Starts OCR for a set of selected image regions. It clears the form sections being recognised,
 * then uploads every image at the same time. If all uploads succeed, it stores the created tasks
 * and hands off to a polling job. If any upload fails, it reports the first failure's cause and
 * ends without storing or polling.
 */
package pl.obsalix.smaker.recipe.add.host

import androidx.lifecycle.viewModelScope
import logging.AppLogger
import reducer.reduce
import app.recipe.model.RecipeSection as FormSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.ocr.OcrTaskData

private const val DELAY_MILLIS = 5000L

// Uploads the OCR images, stores the created tasks and then starts polling them.
suspend fun CoroutineScope.startOcrTasks(
    sortedTasks: List<OcrTaskData>,
    hostViewModel: AddRecipeHostViewModel
) {
    // For example, selections for Title and Step clear title and steps but keep ingredients.
    val sections = sortedTasks.map { it.ocrSelection.type }
    hostViewModel.setState(
        reduce(
            hostViewModel.state,
            ClearOcrFormData(
                sections.contains(FormSection.Title),
                sections.contains(FormSection.Ingredients),
                sections.contains(FormSection.Step), false, false
            )
        )
    )
    val results: List<ApiResponse<OcrTaskDetails>> = sortedTasks.map {
        async { fetchOcrResult(it) }
    }.awaitAll()

    if (!ApiResponses.allSucceeded(results)) {
        ApiResponses.firstFailure(results)?.cause?.let {
            hostViewModel.setState(
                reduce(
                    hostViewModel.state,
                    OcrImagesUploadError(it)
                )
            )
            AppLogger.writer.error(it, "OCR: failed to start new ocr process")
        }
        return
    }
    // Reached only when every upload succeeded, so each response is expected to carry its task
    // details.
    hostViewModel.ocrTasks.putAll(results.map { Pair(it.obj!!.taskId, it.obj!!) })
    hostViewModel.setState(
        reduce(
            hostViewModel.state,
            OcrTaskDetailsUpdates(hostViewModel.ocrTasks.values.toList())
        )
    )
    delay(DELAY_MILLIS)
    // Cancelling first keeps at most one polling job in runningJob. Launching in viewModelScope
    // ties polling to the view model rather than to the caller's scope.
    hostViewModel.runningJob?.cancel()
    hostViewModel.runningJob = hostViewModel.viewModelScope.launch {
        rerunOcrTasks(hostViewModel)
    }
}
