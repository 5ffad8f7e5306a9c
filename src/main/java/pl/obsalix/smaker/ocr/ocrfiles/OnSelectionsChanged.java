/*
 * Singleton event asking the presenter to show the mark dialog.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import events.ViewBindings;

public final class OnSelectionsChanged extends ViewBindings {
    public static final OnSelectionsChanged INSTANCE = new OnSelectionsChanged();
}
