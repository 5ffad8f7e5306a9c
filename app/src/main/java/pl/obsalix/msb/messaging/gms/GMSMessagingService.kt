/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a PushMessage,
 * then picks a notification builder for it. A built notification is posted only when the
 * notification permission is granted. A reminder also refreshes the user data. Every callback
 * depends on MessagingServices.implementation, so that setup must run before messages or tokens
 * are handled.
 */
package pl.obsalix.msb.messaging.gms

import android.app.Notification
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.SendException
import ads.bridge.PushTopics
import messaging.PushMessage
import messaging.MessagingServices
import messaging.PushNotificationContent
import notification.BaseNotification
import notification.ContentNotification
import notification.FcmConsoleNotification
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.SmakerApplication
import timber.log.Timber

class GMSMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Without a config there is no application context to build or post with, so the message
        // is dropped before it is even logged.
        val config = MessagingServices.implementation ?: return
        val from = remoteMessage.from
        val data = remoteMessage.data
        // Only a notification payload produces content; data-only messages get null content and
        // are routed by their "type" field instead.
        val content = if (remoteMessage.notification != null) {
            val notification = remoteMessage.notification!!
            PushNotificationContent(notification.imageUrl, notification.body, notification.title)
        } else {
            null
        }
        val message = PushMessage(from, data, content)
        Timber.i("Received $message")
        val type = data["type"]?.toIntOrNull()
        // Messages with a notification payload are shown as is, the rest is chosen by the "type" field
        val application = config.application as SmakerApplication
        val builder: BaseNotification? = if (content != null) {
            FcmConsoleNotification(application, message)
        } else when (type) {
            1 -> ContentNotification(application, message, 0)
            3 -> ContentNotification(application, message, 2)
            4 -> ContentNotification(application, message, 1)
            else -> null
        }
        // This is null when no builder was chosen, and that case is logged as an unknown type
        // below.
        val notification: Notification? = builder?.build()
        if (notification != null) {
            // When the permission is denied the notification is dropped, but the chosen builder
            // still gets its data refresh below.
            if (ContextCompat.checkSelfPermission(
                    config.application,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // notify replaces any shown notification that has the same id, so a fresh id is
                // taken from AppPreferences.nextUniqueId for every post.
                NotificationManagerCompat.from(config.application)
                    .notify(AppPreferences.nextUniqueId(), notification)
            } else {
                Timber.w("POST_NOTIFICATIONS is not granted")
            }
        } else {
            Timber.d("Unknown notification type $message")
        }
        // This runs for every chosen builder, whether or not its notification was posted.
        if (builder != null) {
            if (builder.isReminder) {
                SmakerService.refreshUserData()
            }
        }
    }

    override fun onNewToken(token: String) {
        val config = MessagingServices.implementation
        // A token that arrives before MessagingServices.implementation is set is not subscribed to the
        // "everyone" topic here.
        if (config != null) {
            PushTopics.subscribe(config.application, "everyone")
            Timber.d("onNewToken")
        }
    }

    override fun onMessageSent(messageId: String) {
        MessagingServices.implementation
        MessagingServices.implementation
    }

    override fun onDeletedMessages() {
        MessagingServices.implementation
        MessagingServices.implementation
    }

    override fun onSendError(messageId: String, error: SendException) {
        MessagingServices.implementation
    }

}
