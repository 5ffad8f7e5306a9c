/*
 * Singleton event asking the presenter to show the mark dialog.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

public final class OnSelectionsChanged extends OcrListEvent {
    public static final OnSelectionsChanged INSTANCE = new OnSelectionsChanged();
}
