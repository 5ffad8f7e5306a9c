/*
 * UI event that carries the nullable id of a selection.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import events.UiEvent

data class OnSelectionRemoved(
    val selectionId: Int?
) : UiEvent()
