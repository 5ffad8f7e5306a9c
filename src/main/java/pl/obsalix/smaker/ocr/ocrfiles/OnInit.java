/*
 * Singleton event for screen start; the presenter answers it with HideLoading.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import events.ViewBindings;

public final class OnInit extends ViewBindings {
    public static final OnInit INSTANCE = new OnInit();
}
