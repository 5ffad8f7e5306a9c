/*
 * Adapter row pairing an OcrListItemType with an untyped payload.
 */
package pl.obsalix.smaker.ocr.ocrfiles

data class ListItem(val type: OcrListItemType, val data: Any)
