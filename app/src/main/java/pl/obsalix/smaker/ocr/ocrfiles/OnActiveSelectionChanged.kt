/*
 * Event sent when the active selection on a photo changes; null means no selection is active.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.OcrSelection

data class OnActiveSelectionChanged(val ocrSelection: OcrSelection?) : OcrListEvent()
