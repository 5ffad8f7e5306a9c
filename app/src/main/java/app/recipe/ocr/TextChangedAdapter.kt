/*
 * TextWatcher that hands the edited text to a callback after each change: kinds 0 and 1 pass the
 * Editable itself, kind 2 passes its text as a String.
 */
package app.recipe.ocr

import android.text.Editable
import android.text.TextWatcher

class TextChangedAdapter(
    private val callback: Function1<*, *>,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun afterTextChanged(s: Editable?) {
        val function = callback as (Any?) -> Any?
        if (kind == 2) function(s.toString()) else function(s)
    }
}
