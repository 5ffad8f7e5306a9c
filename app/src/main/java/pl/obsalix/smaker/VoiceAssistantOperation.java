/*
 * Asks DialogManager to show a BottomSheetContent built around the given action (run when the
 * sheet's OK is pressed); equality, hash and text all derive from that action.
 */
package pl.obsalix.smaker;

import kotlin.jvm.functions.Function1;

public final class VoiceAssistantOperation extends DialogOperation {
    public final Function1<Object, Object> onAction;

    public VoiceAssistantOperation(Function1<Object, Object> onAction) {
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
