/*
 * UI event that carries newOcrImage when a selection changes.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import events.UiEvent
import pl.obsalix.smaker.ocr.OcrImage

data class OnSelectionChanged(
    val newOcrImage: OcrImage
) : UiEvent()
