/*
 * Singleton retry event; the presenter navigates with the current images.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

public final class OnRetryClicked extends OcrListEvent {
    public static final OnRetryClicked INSTANCE = new OnRetryClicked();
}
