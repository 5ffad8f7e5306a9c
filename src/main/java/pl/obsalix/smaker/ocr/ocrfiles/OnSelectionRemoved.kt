/*
 * Intent asking to remove a selection by id, which may be null; OnSelectionRemoved2 is the UI
 * event that carries the same nullable id to OcrListPresenter.handleEvent.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import mvi.MviIntent

data class OnSelectionRemoved(val selectionId: Int?) : MviIntent()

data class OnSelectionRemoved2(val selectionId: Int?) : OcrListEvent()
