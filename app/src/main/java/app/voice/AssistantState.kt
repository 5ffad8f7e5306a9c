/*
 * Where the voice assistant is in a recipe. Every state but SEARCH listens for a fixed set of
 * commands (more specific phrases first, since matching takes the first keyword found); SEARCH
 * listens for free text. Each state's listening hint is also what is spoken after a missed command.
 * The order of the constants matters: VoiceRecognitionListener branches on their ordinals.
 */
package app.voice

import assistant.VoiceCommand
import pl.obsalix.smaker.R

enum class AssistantState(private val hintRes: Int, val commands: Set<VoiceCommand>) {
    SEARCH(R.string.status_panel_listening_search, emptySet()),
    FIRST_STEP(
        R.string.status_panel_listening_step_first,
        linkedSetOf(
            VoiceCommand.STEPS_REPEAT, VoiceCommand.NEXT_STEP,
            VoiceCommand.SENTENCES_REPEAT, VoiceCommand.INGREDIENTS,
            VoiceCommand.GO_NEXT, VoiceCommand.CANCEL, VoiceCommand.STEP
        )
    ),
    NOT_FIRST_STEP(
        R.string.status_panel_listening_step_not_first,
        linkedSetOf(
            VoiceCommand.STEPS_REPEAT, VoiceCommand.NEXT_STEP,
            VoiceCommand.BACK_STEP, VoiceCommand.SENTENCES_REPEAT,
            VoiceCommand.INGREDIENTS, VoiceCommand.GO_NEXT,
            VoiceCommand.GO_BACK, VoiceCommand.CANCEL, VoiceCommand.STEP
        )
    ),
    STEP_SENTENCES(
        R.string.status_panel_listening_step_sentences,
        linkedSetOf(
            VoiceCommand.STEPS_REPEAT, VoiceCommand.NEXT_STEP,
            VoiceCommand.BACK_STEP, VoiceCommand.SENTENCES_REPEAT,
            VoiceCommand.INGREDIENTS, VoiceCommand.GO_NEXT,
            VoiceCommand.GO_BACK, VoiceCommand.CANCEL, VoiceCommand.STEP
        )
    ),
    RECIPE_START(
        R.string.status_panel_listening_recipe_start,
        linkedSetOf(
            VoiceCommand.INGREDIENTS, VoiceCommand.GO_NEXT,
            VoiceCommand.CANCEL, VoiceCommand.STEP
        )
    ),
    INGREDIENTS(
        R.string.status_panel_listening_ingredients,
        linkedSetOf(
            VoiceCommand.INGREDIENTS_REPEAT, VoiceCommand.GO_NEXT,
            VoiceCommand.GO_BACK, VoiceCommand.CANCEL, VoiceCommand.STEP
        )
    );

    fun isCommandState(): Boolean = commands.isNotEmpty()

    fun trafficName(): String = name.lowercase()

    fun toSpeech(): Utterance = object : Utterance(hintRes, null) {}
}
