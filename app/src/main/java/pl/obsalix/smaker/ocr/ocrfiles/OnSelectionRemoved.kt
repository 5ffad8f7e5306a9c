/*
 * Intent asking to remove a selection by id, which may be null; OnSelectionRemoved2 is the UI
 * event that carries the same nullable id to OcrListPresenter.handleEvent.
 */
package pl.obsalix.smaker.ocr.ocrfiles

data class OnSelectionRemoved(val selectionId: Int?) : OcrListEvent()

data class OnSelectionRemoved2(val selectionId: Int?) : OcrListEvent()
