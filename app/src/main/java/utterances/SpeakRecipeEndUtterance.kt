/*
 * Says that the last step of the recipe has been read.
 */
package utterances

import app.voice.Utterance
import pl.obsalix.smaker.R

object SpeakRecipeEndUtterance : Utterance(R.string.voice_assistant_recipe_end, null) {
    val instance: SpeakRecipeEndUtterance get() = this
}
