/*
 * Hides the soft keyboard of the activity behind this context, from its focused view or, without
 * one, from its window.
 */
package pl.obsalix.smaker.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager

fun Context.hideKeyboard() {
    var context: Context = this
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    val activity = context as? Activity ?: return
    val view = activity.currentFocus ?: activity.window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
