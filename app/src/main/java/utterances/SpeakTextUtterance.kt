/*
 * Speaks a given text: a recipe title, a step (with its number) or a sentence. Without a text it
 * speaks the search prompt.
 */
package utterances

import android.content.Context
import app.voice.Utterance
import pl.obsalix.smaker.R

class SpeakTextUtterance(context: Context, text: String?) :
    Utterance(R.string.status_panel_listening_search, text) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, stepNumber: Int, step: String) :
        this(context, context.getString(R.string.voice_assistant_step_number, stepNumber) + ". " + step)
}
