/*
 * Uploads one OCR image through the shared service instance, passing its form section, temporary
 * URI and pixel size, and returns the wrapped task details or failure.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.ocr.OcrTaskData

suspend fun fetchOcrResult(data: OcrTaskData): ApiResponse<OcrTaskDetails> =
    SmakerService.instance.uploadOcrImage(
        category = data.ocrSelection.type,
        file = data.tempUri,
        width = data.width,
        height = data.height
    )
