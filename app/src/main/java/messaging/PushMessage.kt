/*
 * An incoming push message: its sender, its data map and, when it has a notification payload, that
 * payload's content.
 */
package messaging

data class PushMessage(
    val from: String?,
    val data: Map<String, String>,
    val content: PushNotificationContent?
)
