/*
 * Says that the assistant did not recognize what was said.
 */
package speech

import app.voice.Utterance
import pl.obsalix.smaker.R

object SpeakNoRecognizeUtterance : Utterance(R.string.voice_assistant_no_recognize, null)
