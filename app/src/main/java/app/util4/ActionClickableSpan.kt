/*
 * A text span that runs the given action when tapped.
 */
package app.util4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.functions2.NullaryFunction

class ActionClickableSpan(val action: NullaryFunction<Any?>) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    /**
     * Left empty, so the text keeps its own look instead of the default link colour and underline.
     */
    override fun updateDrawState(ds: TextPaint) = Unit

}
