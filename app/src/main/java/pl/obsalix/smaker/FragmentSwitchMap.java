/*
 * Builds two lookup tables indexed by enum ordinal, turning each constant into a small case number
 * so a switch can jump on an int: FragmentTarget gets 1 and 2, VoiceEvent gets 1 through 10. Any
 * constant not listed keeps the default 0.
 */
package pl.obsalix.smaker;

import assistant2.VoiceEvent;
import assistant2.FragmentTarget;

public abstract class FragmentSwitchMap {
    public static final int[] $SwitchMap$voice$VoiceScreen;
    public static final int[] $SwitchMap$voice$VoiceEvent;

    static {
        // Sized from values() at run time, so the array has a slot for every ordinal even if the
        // enum has grown.
        int[] screenMapping = new int[FragmentTarget.values().length];
        try {
            screenMapping[FragmentTarget.HOME_ROOT_FRAGMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenMapping[FragmentTarget.CONTENTS_SLIDER_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$voice$VoiceScreen = screenMapping;
        int[] eventMapping = new int[VoiceEvent.values().length];
        try {
            eventMapping[VoiceEvent.COMMAND_HANDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.TEXT_HANDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.RECIPE_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.VOICE_STOP_COMMAND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.VOICE_STOP_OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.VOICE_STOP_STEP_NOT_EXIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.ERROR_TIMEOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.ERROR_NO_RECOGNIZE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.ERROR_SECOND_TIMEOUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[VoiceEvent.ERROR_SECOND_NO_RECOGNIZE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$voice$VoiceEvent = eventMapping;
    }
}
