/*
 * Immutable holder for the three callbacks given to the Additional Information step view: two
 * HostEventHandler fields and one AddRecipeHostCallback. The constructor stores its arguments in
 * declaration order. equals, hashCode and toString are value-based, so two holders built from
 * equal callbacks compare and hash alike.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Listeners for the Additional Information step
 */
public final class AdditionalInformationListeners {
    public final HostEventHandler onAdditionalInformationChange;
    public final HostEventHandler onLastStepStateChange;
    public final AddRecipeHostCallback onRetryClick;

    public AdditionalInformationListeners(HostEventHandler eventHandler1, HostEventHandler eventHandler2, AddRecipeHostCallback callback) {
        onAdditionalInformationChange = eventHandler1;
        onLastStepStateChange = eventHandler2;
        onRetryClick = callback;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdditionalInformationListeners)) {
            return false;
        }
        AdditionalInformationListeners listeners = (AdditionalInformationListeners) other;
        // Every field is dereferenced here and in hashCode, so all three callbacks must be
        // non-null, or a NullPointerException is thrown.
        return onAdditionalInformationChange.equals(listeners.onAdditionalInformationChange) && onLastStepStateChange.equals(listeners.onLastStepStateChange) && onRetryClick.equals(listeners.onRetryClick);
    }

    public int hashCode() {
        // Folds the field hashes in declaration order with multiplier 31; for example, hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        return (((onAdditionalInformationChange.hashCode() * 31) + onLastStepStateChange.hashCode()) * 31) + onRetryClick.hashCode();
    }

    public String toString() {
        return "AdditionalInformationListeners(onAdditionalInformationChange=" + onAdditionalInformationChange + ", onLastStepStateChange=" + onLastStepStateChange + ", onRetryClick=" + onRetryClick + ')';
    }
}
