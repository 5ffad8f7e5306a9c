/*
 * Helpers for the conversation screens: a short message snackbar (from a string or a string
 * resource), and cancelling the chat notifications whose tag the given test accepts.
 */
package pl.obsalix.smaker.utils

import android.app.NotificationManager
import android.content.Context
import android.view.View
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
