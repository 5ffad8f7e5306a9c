/*
 * Builds a notification from the title and body of a push message's notification payload. The
 * message's link decides what a tap opens. A non-blank link the app cannot handle opens through an
 * ACTION_VIEW intent. A handled link, or no link, opens MainActivity.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import compat.NotificationBuilder
import compat.TextStyle
import app.deeplink.PushServiceProvider
import messaging.PushMessage
import pl.obsalix.backend.AppPreferences
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication

data class FcmConsoleNotification(
    private val ctx: SmakerApplication,
    private val rm: PushMessage,
) : BaseNotification(
    ctx,
    R.string.fcm_console_notification_channel_id,
    false,
    -1,
) {
    override fun build(): Notification {
        // Requires a notification payload; without one, the !! throws.
        val title = rm.content!!.title
        val body = rm.content!!.body
        val builder = createBuilder(
            title,
            body
        )

        val deeplink = rm.data["link"]
        // links the app can handle are passed to MainActivity in the extras
        val handledInApp = deeplink != null && !deeplink.isBlank() &&
            PushServiceProvider.implementation.canHandle(Uri.parse(deeplink))
        val intent = if (!handledInApp && deeplink != null && !deeplink.isBlank()) {
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(deeplink) }
        } else {
            Intent(ctx, MainActivity::class.java).also { intent ->
                rm.data.entries.forEach {
                    intent.putExtra(it.key, it.value)
                }
            }
        }
        // The request code comes from nextUniqueId. Because codes differ, FLAG_UPDATE_CURRENT does
        // not replace the extras of an earlier notification's intent.
        val intentPendingIntent = PendingIntent.getActivity(
            ctx,
            AppPreferences.nextUniqueId(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.contentIntent = intentPendingIntent
        builder.setStyle(TextStyle().apply { this.bigText = NotificationBuilder.limitLength(body) })
        return builder.build()
    }
}
