/*
 * Outcomes the voice assistant reports: handled commands or text, recognition errors and timeouts,
 * recipe end, and stops.
 */
package assistant2;

public enum VoiceEvent {
    COMMAND_HANDLE,
    TEXT_HANDLE,
    ERROR_TIMEOUT,
    ERROR_NO_RECOGNIZE,
    ERROR_SECOND_TIMEOUT,
    ERROR_SECOND_NO_RECOGNIZE,
    RECIPE_END,
    VOICE_STOP_COMMAND,
    VOICE_STOP_OTHER,
    VOICE_STOP_STEP_NOT_EXIST
}
