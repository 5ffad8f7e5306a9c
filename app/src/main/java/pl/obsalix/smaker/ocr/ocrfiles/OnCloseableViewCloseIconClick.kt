/*
 * Event raised when a closeable info view's close icon is tapped.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent
import app.views.CloseableInfoType

data class OnCloseableViewCloseIconClick(val type: CloseableInfoType): OcrListEvent()
