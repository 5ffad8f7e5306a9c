/*
 * Effect setting the bottom toolbar's selection state, which may be null.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.OcrSelection

data class ChangeBottomToolbarState(val ocrSelection: OcrSelection?) : OcrEffect()
