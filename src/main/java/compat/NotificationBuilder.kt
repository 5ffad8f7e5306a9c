/*
 * NotificationCompat.Builder with the notification, title, text, colour, extras and content intent
 * as properties, and the builder's length limit for texts.
 */
package compat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    val notification: Notification get() = mNotification

    var contentTitle: CharSequence?
        get() = mContentTitle
        set(value) { setContentTitle(value) }

    var contentText: CharSequence?
        get() = mContentText
        set(value) { setContentText(value) }

    var color: Int
        get() = getColor()
        set(value) { setColor(value) }

    var extras: Bundle?
        get() = getExtras()
        set(value) { setExtras(value) }

    var contentIntent: PendingIntent?
        get() = mContentIntent
        set(value) { setContentIntent(value) }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a text to the length the notification builder keeps; null stays null. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
