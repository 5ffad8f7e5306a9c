/*
 * Speaks back the phrase heard for a search.
 */
package utterances

import android.content.Context
import app.voice.Utterance
import pl.obsalix.smaker.R

class SpeakSearchUtterance(context: Context, spokenText: String) :
    Utterance(R.string.voice_assistant_searching, context.getString(R.string.voice_assistant_searching, spokenText))
