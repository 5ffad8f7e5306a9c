/*
 * Says that the step asked for does not exist in this recipe.
 */
package utterances

import app.voice.SignOutCoroutine
import pl.obsalix.smaker.R

object SpeakStepNotExistUtterance : SignOutCoroutine(R.string.voice_assistant_step_not_exist, null) {
    val instance: SpeakStepNotExistUtterance get() = this
}
