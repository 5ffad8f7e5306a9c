/*
 * Polls the server for OCR task details until no task is in progress. Each round requests every
 * task the view model returns at the same time, merges the returned details into its ocrTasks map
 * keyed by task id, and republishes all tasks through the state reducer. A network failure sets an
 * error state and ends polling. A response carrying any other cause sends the user back to the
 * list and clears finished tasks.
 */
package pl.obsalix.smaker.recipe.add.host

import logging.AppLogger
import reducer.reduce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.NetworkException
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails

private const val MAX_ATTEMPTS = 36
private const val DELAY_MILLIS = 5000L

/**
 * Responses come back in the same order as the tasks, because awaitAll keeps the order of its
 * deferred values.
 */
private suspend fun CoroutineScope.runOcrTasks(
    hostViewModel: AddRecipeHostViewModel,
    attempt: Int
): List<ApiResponse<OcrTaskDetails>> {
    val ocrTasks = hostViewModel.getFinishedOcrTasks()

    AppLogger.writer.log("rerun ocrTasks ${ocrTasks.joinToString { it.taskId.toString() }}, attempt: $attempt")
    return ocrTasks.map { async { RunOcrCoroutine(it).run() } }.awaitAll()
}

// Polls the OCR tasks every few seconds until none is in progress or the attempts run out.
suspend fun CoroutineScope.rerunOcrTasks(hostViewModel: AddRecipeHostViewModel) {
    var attempt = 0
    // attempt is still 0 here, so only the in-progress check decides whether the first round runs.
    if (hostViewModel.hasOcrTasksInProgress() && attempt <= MAX_ATTEMPTS) {
        var ocrTasksResponse: List<ApiResponse<OcrTaskDetails>> = runOcrTasks(hostViewModel, attempt)
        while (true) {
            // Only a NetworkException stops the loop; responses with other causes are handled
            // further down and polling goes on.
            val requestFailed = ocrTasksResponse.firstOrNull { it.cause is NetworkException }
            if (requestFailed != null) {
                requestFailed.cause?.let {
                    hostViewModel.setState(
                        reduce(
                            hostViewModel.state,
                            OcrTaskRerunError(it)
                        )
                    )
                }
                break
            }
            val succeeded = ocrTasksResponse.filter { it.obj != null }
            if (succeeded.isNotEmpty()) {
                // A later round overwrites earlier details that have the same task id.
                hostViewModel.ocrTasks.putAll(succeeded.map { Pair(it.obj!!.taskId, it.obj!!) })
            }
            val finished = ocrTasksResponse.filter { it.cause != null }
            if (finished.isNotEmpty()) {
                hostViewModel.sendEvent(OnBackToListClicked.INSTANCE)
                hostViewModel.clearFinishedOcrTasks()
                val first = finished.firstOrNull { !it.isSuccess() }
                AppLogger.writer.error(first?.cause, "OCR: tasks rerun failed, attempt = $attempt")
            }
            // Rounds run with attempt 0 through 36. After the round at 35, attempt reaches 36 and
            // finished tasks are cleared, but the round at 36 still runs. The next check then sees
            // 37 and stops, so at most 37 rounds run, 5000 ms apart.
            attempt++
            if (attempt == MAX_ATTEMPTS) {
                hostViewModel.clearFinishedOcrTasks()
            }
            hostViewModel.setState(
                reduce(
                    hostViewModel.state,
                    OcrTaskDetailsUpdates(hostViewModel.ocrTasks.values.toList())
                )
            )
            delay(DELAY_MILLIS)
            if (hostViewModel.hasOcrTasksInProgress() && attempt <= MAX_ATTEMPTS) {
                ocrTasksResponse = runOcrTasks(hostViewModel, attempt)
            } else {
                break
            }
        }
    }
}
