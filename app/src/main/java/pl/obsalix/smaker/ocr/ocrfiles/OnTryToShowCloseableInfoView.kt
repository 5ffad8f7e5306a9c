/*
 * UI event that asks to show a closeable info view of a given type.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import app.views.CloseableInfoType

data class OnTryToShowCloseableInfoView(
    val type: CloseableInfoType
) : OcrListEvent()
