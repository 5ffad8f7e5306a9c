/*
 * NotificationCompat.BigPictureStyle with its picture, big content title and summary flag as
 * properties.
 */
package compat

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

class PictureStyle : NotificationCompat.BigPictureStyle() {

    var picture: IconCompat? = null
        set(value) {
            field = value
            bigPicture(value?.bitmap)
        }

    var bigContentTitle: CharSequence? = null
        set(value) {
            field = value
            setBigContentTitle(value)
        }

    var summaryTextSet: Boolean = false
}
