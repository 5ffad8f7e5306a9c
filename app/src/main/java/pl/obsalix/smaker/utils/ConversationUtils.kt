/*
 * Helpers for the conversation screens: a short message snackbar (from a string or a string
 * resource), cancelling the chat notifications whose tag the given test accepts, and setting up
 * the message input, which grows up to maxLines lines and then scrolls.
 */
package pl.obsalix.smaker.utils

import android.app.NotificationManager
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun showSnackbar(container: View, context: Context, message: String): Snackbar =
    showMessageSnackbar(context, message, container)

fun showSnackbar(container: View, context: Context, @StringRes resId: Int): Snackbar =
    showSnackbar(container, context, context.getString(resId))

fun cancelChatNotifications(context: Context, tagMatches: (String?) -> Boolean) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.activeNotifications
        .filter { tagMatches(it.tag) }
        .forEach { manager.cancel(it.tag, it.id) }
}

fun configureMessageInput(input: EditText, watcher: TextWatcher?, maxLines: Int) {
    input.maxLines = maxLines
    input.isVerticalScrollBarEnabled = true
    watcher?.let { input.addTextChangedListener(it) }
}
