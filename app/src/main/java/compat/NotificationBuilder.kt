/*
 * NotificationCompat.Builder with the notification's icon and vibration, title, text, colour,
 * extras and content intent as properties, a setStyle for TextStyle and PictureStyle, and the
 * builder's length limit for texts. The icon and vibration set on notification are applied at
 * build().
 */
package compat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** Holds the small icon and vibration pattern until build(). */
    private val pending = Notification()

    @Deprecated("Holds the icon and vibration until build()")
    override fun getNotification(): Notification = pending

    override fun build(): Notification {
        setSmallIcon(pending.icon)
        setVibrate(pending.vibrate)
        return super.build()
    }

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var color: Int
        @JvmName("colorValue") get() = getColor()
        set(value) { setColor(value) }

    var extras: Bundle?
        @JvmName("extrasValue") get() = getExtras()
        set(value) { setExtras(value) }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    fun setStyle(style: TextStyle): NotificationCompat.Builder =
        setStyle(NotificationCompat.BigTextStyle().bigText(style.bigText))

    fun setStyle(style: PictureStyle): NotificationCompat.Builder =
        setStyle(NotificationCompat.BigPictureStyle().also { big ->
            style.picture?.let { big.bigPicture(it.bitmap) }
            big.setBigContentTitle(style.bigContentTitle)
        })

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a text to the length the notification builder keeps; null stays null. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
