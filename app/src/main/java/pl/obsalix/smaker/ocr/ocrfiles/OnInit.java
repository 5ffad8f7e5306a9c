/*
 * Singleton event for screen start; the presenter answers it with HideLoading.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

public final class OnInit extends OcrListEvent {
    public static final OnInit INSTANCE = new OnInit();
}
