/*
 * Sets up the builder every notification kind shares. A subclass passes its channel string
 * resource, its reminder flag and its type id to the constructor. Its build override then calls
 * createBuilder and adds the content intent and style before building.
 */
package notification

import android.app.Notification
import android.os.Bundle
import compat.NotificationBuilder
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication
import vibration.VibrationPatterns

abstract class BaseNotification(
    val context: SmakerApplication,
    val channelIdRes: Int,
    val isReminder: Boolean,
    val typeId: Int,
) {
    /**
     * Title and text may be null and pass through limitLength before being set. Auto-cancel
     * removes the notification once it is tapped.
     */
    fun createBuilder(title: String?, text: String?): NotificationBuilder {
        val channelId = context.getString(channelIdRes)
        val builder = NotificationBuilder(context, channelId)
        val notification = builder.notification
        notification.icon = R.drawable.ic_notification
        builder.contentTitle = NotificationBuilder.limitLength(title)
        builder.contentText = NotificationBuilder.limitLength(text)
        notification.vibrate = VibrationPatterns.DEFAULT
        builder.setAutoCancel(true)
        builder.color = context.resources.getColor(R.color.ic_launcher_background, null)
        // the notification kind is carried in the extras
        val bundle = Bundle()
        bundle.putInt("typeId", typeId)
        val extras = builder.extras
        // Merging keeps any extras the builder already holds. When it holds none, a copy of the
        // bundle is set, so typeId is present either way.
        if (extras == null) {
            builder.extras = Bundle(bundle)
        } else {
            extras.putAll(bundle)
        }
        return builder
    }

    abstract fun build(): Notification?
}
