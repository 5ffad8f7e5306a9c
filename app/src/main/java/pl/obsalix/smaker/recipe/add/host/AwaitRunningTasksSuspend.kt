/*
 * Suspends until a fetch has finished for every running OCR task. The fetches run concurrently,
 * one async per task, and their results are discarded.
 */
package pl.obsalix.smaker.recipe.add.host

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails

/**
 * Приостановить корутину до завершения запросов
 * по всем запущенным OCR-заданиям
 */
internal suspend fun awaitRunningTasks(runningTasks: List<OcrTaskDetails>) {
    // coroutineScope waits for every child; if one fetch throws, it cancels the others and
    // rethrows. An empty list returns at once.
    coroutineScope<Unit> {
        runningTasks.map {
            async {
                SmakerService.fetchOcrTask(it.taskId)
            }
        }.awaitAll()
    }
}
