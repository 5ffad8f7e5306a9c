/*
 * Effect naming which closeable info view type the screen should show.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import app.views.CloseableInfoType

data class ShowCloseableInfoView(val type: CloseableInfoType): OcrEffect()
