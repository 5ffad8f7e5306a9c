/*
 * Says that the assistant did not recognize what was said.
 */
package speech

import app.voice.SignOutCoroutine
import pl.obsalix.smaker.R

object SpeakNoRecognizeUtterance : SignOutCoroutine(R.string.voice_assistant_no_recognize, null)
