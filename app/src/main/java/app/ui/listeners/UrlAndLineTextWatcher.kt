/*
 * A text watcher that splits multi-line input into lines and hands them on in onTextChanged.
 * target and secondary are cast to the types that needs.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.functions2.BinaryFunction
import pl.obsalix.smaker.views.EditTextWithButton

class UrlAndLineTextWatcher(
    val debugNumber: Int,
    val target: Any?,
    val secondary: Any?,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (debugNumber) {
            else -> {
                // Acts only when target and text are non-null and the text holds a newline.
                // "a\n\nb" becomes ["a", "b"], and those lines are passed with secondary to
                // target.
                if ((target != null) && (s != null) && s.contains("\n")) {
                    val values = s.split("\n").filterNot { it.isBlank() }
                    @Suppress("UNCHECKED_CAST")
                    ((target!!) as BinaryFunction<EditTextWithButton?, List<String>>).invoke(secondary as EditTextWithButton?, values)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun afterTextChanged(s: Editable?) { }


}
