/*
 * Speaks one ingredient inside the sentence given by textRes (first, middle, last or only one).
 */
package utterances

import android.content.Context
import app.voice.Utterance

class SpeakIngredientUtterance(context: Context, textRes: Int, ingredient: String) :
    Utterance(textRes, context.getString(textRes, ingredient))
