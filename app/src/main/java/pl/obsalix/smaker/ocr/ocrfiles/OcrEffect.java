/*
 * Empty base type shared by effects such as ShowLoading, HideLoading and
 * ChangeTopToolbarSaveButtonState.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

public abstract class OcrEffect {
}
