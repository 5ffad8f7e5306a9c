/*
 * What the voice session drives: a reader that speaks a recipe or search prompt and listens for
 * commands or free text. initialize and setAssistanceHandler come first; the state callback gets
 * every VoiceState change.
 */
package app.voice

import assistant2.Destination
import assistant2.VoiceState
import holders.StateHolder
import pl.obsalix.smaker.MainActivity
import recipe.RecipeData

interface SpeechReader {
    fun initialize(activity: MainActivity, onStateChange: (VoiceState) -> Unit)

    fun setAssistanceHandler(assistanceHandler: StateHolder)

    fun showPermissionsBottomDialog()

    fun onVoiceText(spokenText: String)

    fun start(scope: Destination)

    fun getCurrentState(): AssistantState

    fun setSystemDialogState(open: Boolean)

    fun setRecipe(recipe: RecipeData)

    fun stop()
}
