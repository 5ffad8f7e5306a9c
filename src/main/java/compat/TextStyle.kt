/*
 * NotificationCompat.BigTextStyle with its big text as a property.
 */
package compat

import androidx.core.app.NotificationCompat

class TextStyle : NotificationCompat.BigTextStyle() {

    var bigText: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}
