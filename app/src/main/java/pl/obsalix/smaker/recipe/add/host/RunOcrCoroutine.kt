/*
 * Fetches the OCR result for the task's selection type and task id from the service.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails

class RunOcrCoroutine(private val details: OcrTaskDetails) {
    suspend fun run() = SmakerService.instance.fetchOcrTaskDetails(details.ocrSelectionType, details.taskId)
}
