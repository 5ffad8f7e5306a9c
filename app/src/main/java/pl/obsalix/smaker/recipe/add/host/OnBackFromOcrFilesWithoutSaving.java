/*
 * Form event for leaving the OCR files screen without saving. It carries one forceLoadedState
 * flag, and equality and hashing use only that flag.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class OnBackFromOcrFilesWithoutSaving extends HostFormEvent {
    public final boolean forceLoadedState;

    public OnBackFromOcrFilesWithoutSaving(boolean forceLoadedState) {
        this.forceLoadedState = forceLoadedState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnBackFromOcrFilesWithoutSaving) && this.forceLoadedState == ((OnBackFromOcrFilesWithoutSaving) obj).forceLoadedState;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.forceLoadedState);
    }

    public String toString() {
        return "OnBackFromOcrFilesWithoutSaving(forceLoadedState=" + this.forceLoadedState + ')';
    }
}
