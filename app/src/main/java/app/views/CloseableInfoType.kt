/*
 * The closeable hints of the OCR files screen: the photos tutorial and the make-a-selection info.
 * Closing one is remembered in the app preferences, so it is not shown again.
 */
package app.views

enum class CloseableInfoType {
    OcrPhotosTutorial,
    OcrMakeSelectionInfo,
}
