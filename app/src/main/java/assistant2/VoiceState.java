/*
 * States of the voice assistant; only SPEAKING and LISTENING report that the screen should stay
 * on.
 */
package assistant2;

public enum VoiceState {
    IDLE(false),
    GRANTING_PERMISSIONS_BOTTOM_DIALOG(false),
    GRANTING_PERMISSIONS_SYSTEM_DIALOG(false),
    SPEAKING(true),
    LISTENING(true);
    
    private final boolean keepScreenOn;

    VoiceState(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    public final boolean getKeepScreenOn() {
        return this.keepScreenOn;
    }
}
