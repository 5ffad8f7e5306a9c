/*
 * Says that the step asked for does not exist in this recipe.
 */
package utterances

import app.voice.Utterance
import pl.obsalix.smaker.R

object SpeakStepNotExistUtterance : Utterance(R.string.voice_assistant_step_not_exist, null) {
    val instance: SpeakStepNotExistUtterance get() = this
}
