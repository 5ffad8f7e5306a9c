/*
 * Base of the events that the OCR files screen sends to OcrListPresenter.handleEvent: init,
 * photo add, crop and edit, removal, selection changes, retry and info-view clicks.
 */
package pl.obsalix.smaker.ocr.ocrfiles

abstract class OcrListEvent
