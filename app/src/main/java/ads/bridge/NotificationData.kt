/*
 * Holds a notification's image Uri, body and title, all nullable; toString labels it Notification.
 */
package ads.bridge

import android.net.Uri

data class NotificationData(
    val imageUrl: Uri?,
    val body: String?,
    val title: String?
) {

    override fun toString(): String {
        return "Notification(imageUrl=$imageUrl, body=$body, title=$title)"
    }
}
