/*
 * Intent raised from the adapter when an image's selection changes; OnSelectionChanged2 is the
 * UI event that carries newOcrImage to OcrListPresenter.handleEvent.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.OcrImage

data class OnSelectionChanged(val ocrImage: OcrImage) : OcrListEvent()

data class OnSelectionChanged2(val newOcrImage: OcrImage) : OcrListEvent()
