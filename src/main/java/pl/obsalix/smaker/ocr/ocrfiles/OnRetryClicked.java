/*
 * Singleton retry event; the presenter navigates with the current images.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import events.ViewBindings;

public final class OnRetryClicked extends ViewBindings {
    public static final OnRetryClicked INSTANCE = new OnRetryClicked();
}
