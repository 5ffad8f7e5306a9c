/*
 * Rendered state: the OCR images together with the adapter rows that display them.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.OcrImage

data class ViewState(val images: List<OcrImage>, val adapterItems: List<ListItem>)
