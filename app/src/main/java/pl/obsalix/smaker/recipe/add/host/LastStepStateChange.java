/*
 * Host form event that carries whether the last step is loaded. Two instances are equal exactly
 * when their isLoaded flags match.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class LastStepStateChange extends HostFormEvent {
    public final boolean isLoaded;

    public LastStepStateChange(final boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastStepStateChange)) {
            return false;
        }
        final LastStepStateChange lastStepStateChange = (LastStepStateChange) other;
        return this.isLoaded == lastStepStateChange.isLoaded;
    }

    @Override
    public int hashCode() {
        // Gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.isLoaded);
    }

    @Override
    public String toString() {
        // The logged label reads OnLastStepStateChange, not the class name.
        return "OnLastStepStateChange(isLoaded=" + this.isLoaded + ")";
    }
}
