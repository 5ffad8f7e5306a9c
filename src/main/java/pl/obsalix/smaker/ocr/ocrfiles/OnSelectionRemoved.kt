/*
 * Intent asking to remove a selection by id, which may be null.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import mvi.MviIntent

data class OnSelectionRemoved(val selectionId: Int?) : MviIntent()
