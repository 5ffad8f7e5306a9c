/*
 * The notification payload of a push message: image URL, body and title.
 */
package messaging

import android.net.Uri

data class PushNotificationContent(
    val imageUrl: Uri?,
    val body: String?,
    val title: String?
)
