/*
 * Turns one part of a TextView's text into a tappable link that runs the given action.
 */
package pl.obsalix.smaker.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.util4.ActionClickableSpan

fun TextView.setClickablePart(part: String, action: () -> Unit) {
    val start = text.indexOf(part)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(ActionClickableSpan { action() }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
