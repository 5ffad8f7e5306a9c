/*
 * Where the voice assistant is in a recipe. Every state but SEARCH listens for a fixed set of
 * commands (more specific phrases first, since matching takes the first keyword found); SEARCH
 * listens for free text. Each state's listening hint is also what is spoken after a missed command.
 * The order of the constants matters: VoiceRecognitionListener branches on their ordinals.
 */
package app.voice

import assistant.CredentialsLoginEvent
import pl.obsalix.smaker.R

enum class AssistantState(private val hintRes: Int, val commands: Set<CredentialsLoginEvent>) {
    SEARCH(R.string.status_panel_listening_search, emptySet()),
    FIRST_STEP(
        R.string.status_panel_listening_step_first,
        linkedSetOf(
            CredentialsLoginEvent.STEPS_REPEAT, CredentialsLoginEvent.NEXT_STEP,
            CredentialsLoginEvent.SENTENCES_REPEAT, CredentialsLoginEvent.INGREDIENTS,
            CredentialsLoginEvent.GO_NEXT, CredentialsLoginEvent.CANCEL, CredentialsLoginEvent.STEP
        )
    ),
    NOT_FIRST_STEP(
        R.string.status_panel_listening_step_not_first,
        linkedSetOf(
            CredentialsLoginEvent.STEPS_REPEAT, CredentialsLoginEvent.NEXT_STEP,
            CredentialsLoginEvent.BACK_STEP, CredentialsLoginEvent.SENTENCES_REPEAT,
            CredentialsLoginEvent.INGREDIENTS, CredentialsLoginEvent.GO_NEXT,
            CredentialsLoginEvent.GO_BACK, CredentialsLoginEvent.CANCEL, CredentialsLoginEvent.STEP
        )
    ),
    STEP_SENTENCES(
        R.string.status_panel_listening_step_sentences,
        linkedSetOf(
            CredentialsLoginEvent.STEPS_REPEAT, CredentialsLoginEvent.NEXT_STEP,
            CredentialsLoginEvent.BACK_STEP, CredentialsLoginEvent.SENTENCES_REPEAT,
            CredentialsLoginEvent.INGREDIENTS, CredentialsLoginEvent.GO_NEXT,
            CredentialsLoginEvent.GO_BACK, CredentialsLoginEvent.CANCEL, CredentialsLoginEvent.STEP
        )
    ),
    RECIPE_START(
        R.string.status_panel_listening_recipe_start,
        linkedSetOf(
            CredentialsLoginEvent.INGREDIENTS, CredentialsLoginEvent.GO_NEXT,
            CredentialsLoginEvent.CANCEL, CredentialsLoginEvent.STEP
        )
    ),
    INGREDIENTS(
        R.string.status_panel_listening_ingredients,
        linkedSetOf(
            CredentialsLoginEvent.INGREDIENTS_REPEAT, CredentialsLoginEvent.GO_NEXT,
            CredentialsLoginEvent.GO_BACK, CredentialsLoginEvent.CANCEL, CredentialsLoginEvent.STEP
        )
    );

    fun isCommandState(): Boolean = commands.isNotEmpty()

    fun trafficName(): String = name.lowercase()

    fun toSpeech(): SignOutCoroutine = object : SignOutCoroutine(hintRes, null) {}
}
