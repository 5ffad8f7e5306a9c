/*
 * Asks DialogManager to show a BottomSheetContent built around the given ContentCallback;
 * equality, hash and text all derive from that callback.
 */
package pl.obsalix.smaker;

import app.dispatch.ContentCallback;

public final class VoiceAssistantOperation extends DialogOperation {
    public final ContentCallback onAction;

    public VoiceAssistantOperation(ContentCallback onAction) {
        this.onAction = onAction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceAssistantOperation)) return false;

        VoiceAssistantOperation op = (VoiceAssistantOperation) other;

        // onAction must be non-null, since equals and hashCode call it directly.
        return onAction.equals(op.onAction);
    }

    @Override
    public int hashCode() {
        return onAction.hashCode();
    }

    @Override
    public String toString() {
        return "VoiceAssistant(" +
                "onAction=" + onAction +
                ')';
    }
}
