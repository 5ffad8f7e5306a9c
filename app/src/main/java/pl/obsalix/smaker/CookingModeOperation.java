/*
 * Asks DialogManager to show a BottomSheetContent built around the given SliderActionBlock;
 * equality, hash and text all derive from that action.
 */
package pl.obsalix.smaker;

import pl.obsalix.smaker.reader.slider.SliderActionBlock;

public final class CookingModeOperation extends DialogOperation {
    public final SliderActionBlock acceptAction;

    public CookingModeOperation(SliderActionBlock acceptAction) {
        this.acceptAction = acceptAction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CookingModeOperation)) return false;

        CookingModeOperation cook = (CookingModeOperation) other;

        // acceptAction must be non-null; equals and hashCode call it directly, so two operations
        // match exactly when their actions are equal.
        return acceptAction.equals(cook.acceptAction);
    }

    @Override
    public int hashCode() {
        return acceptAction.hashCode();
    }

    @Override
    public String toString() {
        return "CookingMode(" +
                "acceptAction=" + acceptAction +
                ')';
    }
}
