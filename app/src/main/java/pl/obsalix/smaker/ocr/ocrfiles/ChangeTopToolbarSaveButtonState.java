/*
 * Effect saying whether the top toolbar save button is enabled; OcrListPresenter sends it with
 * false after a selection change and recomputes it after OnActiveSelectionChanged.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

public final class ChangeTopToolbarSaveButtonState extends OcrEffect {
    public final boolean isEnable;
    public ChangeTopToolbarSaveButtonState(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when same instance or another instance with the same isEnable flag, which matches
        // the hashCode below.
        if (this != obj) {
            return (obj instanceof ChangeTopToolbarSaveButtonState) && this.isEnable == ((ChangeTopToolbarSaveButtonState) obj).isEnable;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnable);
    }

    @Override
    public final String toString() {
        return "ChangeTopToolbarSaveButtonState(isEnable=" + this.isEnable + ")";
    }
}
