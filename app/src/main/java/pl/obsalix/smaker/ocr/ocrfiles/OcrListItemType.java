/*
 * Two kinds of OCR list entries: a photo or a button.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

public enum OcrListItemType {
    Photo, Button
}
