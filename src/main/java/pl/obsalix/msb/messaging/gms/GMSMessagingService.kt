/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a PushMessage,
 * then picks a notification builder for it. A built notification is posted only when the
 * notification permission is granted. Whenever a builder was chosen, it is also queued as a
 * background job. Every callback depends on MessagingServices.implementation, so that setup must run before
 * messages or tokens are handled.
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
import jobs.BuilderJob
import messaging.PushMessage
import messaging.MessagingServices
import messaging.PushNotificationContent
import notifications.ContentNotificationBuilder
import notifications.PushNotificationBuilder
import notifications.TypedNotificationBuilder
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import tasks.TaskQueue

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
        val logger = an.b_2.a
        logger.h("Received $message")
        val type = data["type"]?.toIntOrNull()
        // Messages with a notification payload are shown as is, the rest is chosen by the "type" field
        val builder: PushNotificationBuilder? = if (content != null) {
            ContentNotificationBuilder(config.application, message)
        } else when (type) {
            1 -> TypedNotificationBuilder(config.application, message, 0)
            3 -> TypedNotificationBuilder(config.application, message, 2)
            4 -> TypedNotificationBuilder(config.application, message, 1)
            else -> null
        }
        // This is null when no builder was chosen, and that case is logged as an unknown type
        // below.
        val notification: Notification? = builder?.build()
        if (notification != null) {
            // When the permission is denied the notification is dropped, but the chosen builder
            // still gets its data refresh and job below.
            if (ContextCompat.checkSelfPermission(
                    config.application,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // notify replaces any shown notification that has the same id, so a fresh id is
                // taken from AppPreferences.nextNotificationId for every post.
                NotificationManagerCompat.from(config.application)
                    .notify(AppPreferences.instance.nextNotificationId(), notification)
            } else {
                logger.a("POST_NOTIFICATIONS is not granted")
            }
        } else {
            logger.m("Unknown notification type $message")
        }
        // This runs for every chosen builder, whether or not its notification was posted.
        if (builder != null) {
            if (builder.refreshData) {
                SmakerService.refreshUserData()
            }
            TaskQueue.getInstance().submit(BuilderJob(builder, 9))
        }
    }

    override fun onNewToken(token: String) {
        val config = MessagingServices.implementation
        // A token that arrives before MessagingServices.implementation is set is not subscribed to the
        // "everyone" topic here.
        if (config != null) {
            PushTopics.subscribe(config.application, "everyone")
            an.b_2.a.a("onNewToken")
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
