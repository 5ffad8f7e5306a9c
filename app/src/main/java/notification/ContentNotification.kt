/*
 * Turns a received push message into one of three notifications, chosen by an integer kind: dish
 * of the day, feedback reminder or planner reminder. The constructor maps the kind to the channel
 * resource, reminder flag and type id that the base class needs. build reads string fields from
 * the message data and returns null when a required one is missing or malformed. Otherwise it
 * stores the open-content action in the action field and builds with that action's pending intent.
 */
package notification

import android.app.Notification
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.squareup.picasso.Picasso
import compat.NotificationBuilder
import compat.PictureStyle
import compat.TextStyle
import logging.AppLogger
import messaging.PushMessage
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.smaker.R
import pl.obsalix.smaker.SmakerApplication
import pl.obsalix.smaker.notification.action.OpenContentAppAction

class ContentNotification(
    private val application: SmakerApplication,
    private val message: PushMessage,
    private val kind: Int,
) : BaseNotification(
    application,
    when (kind) {
        /**
         * Kind 1 selects the feedback channel and kind 2 the planner channel. Kind 0 and any other
         * value fall through to the dish-of-the-day channel.
         */
        KIND_FEEDBACK_REMINDER -> R.string.feedback_notification_channel_id
        KIND_PLANNER_REMINDER -> R.string.planner_notification_channel_id
        else -> R.string.dish_of_the_day_notification_channel_id
    },
    kind == KIND_FEEDBACK_REMINDER || kind == KIND_PLANNER_REMINDER,
    when (kind) {
        // This type id is written into the extras by createBuilder: kind 1 gives 4, kind 2 gives 3
        // and anything else gives 1. The reminder flag above is true only for kinds 1 and 2.
        KIND_FEEDBACK_REMINDER -> 4
        KIND_PLANNER_REMINDER -> 3
        else -> 1
    },
) {
    // Assigned only inside build, after validation passes. Reading it before a successful build
    // throws, because it is lateinit.
    lateinit var action: OpenContentAppAction

    override fun build(): Notification? {
        when (kind) {
            KIND_DISH_OF_THE_DAY -> {
                val id = message.data["id"]
                val title = message.data["title"]
                val imageUrl = message.data["img"]
                // Example: id "42" with title "Soup" passes, while id "4x2" fails toLongOrNull and
                // returns null. The image URL is optional.
                if (id == null || id.isBlank() || id.toLongOrNull() == null || title == null || title.isBlank()) {
                    AppLogger.log("Notification data incorrect")
                    return null
                }
                // A dish-of-the-day notification always opens a recipe and passes no notification
                // id.
                action = OpenContentAppAction(id.toLong(), ContentType.RECIPE, null)
                var bitmap: Bitmap? = null
                if (imageUrl != null && !imageUrl.isBlank()) {
                    FirebasePerformance.getInstance()
                    val trace = Trace.create("DishOfTheDayNotification_Image_Download")
                    trace.start()
                    // up to four download attempts, two seconds apart
                    var tries = 0L
                    // Each attempt that throws sleeps two seconds on the calling thread before
                    // tries goes up.
                    while (bitmap == null && tries <= 3) {
                        try {
                            bitmap = Picasso.get().load(imageUrl).get()
                        } catch (e: Exception) {
                            AppLogger.log("Can't fetch notification image because $e")
                            Thread.sleep(2000)
                            tries++
                        }
                    }
                    // retries_count is the number of attempts that threw. It is 0 when the first
                    // attempt succeeds and 4 when every attempt fails and bitmap stays null.
                    trace.incrementMetric("retries_count", tries)
                    trace.stop()
                }
                val builder = createBuilder(
                    application.getString(R.string.dish_of_the_day_notification_title),
                    title
                )
                builder.contentIntent = action.toAppPendingIntent(application)
                // Without a bitmap, no style is set and only the title and text show.
                bitmap?.let {
                    builder.setStyle(
                        PictureStyle().apply {
                            // icon type 1 holds a bitmap
                            this.picture = IconCompat.createWithBitmap(it)
                            this.bigContentTitle = NotificationBuilder.limitLength(title)
                            this.summaryTextSet = true
                        }
                    )
                }
                return builder.build()
            }
            KIND_FEEDBACK_REMINDER -> {
                val id = message.data["contentId"]
                // contentType is looked up by its API name. An unknown name gives null and fails
                // the check below, just as a missing one does.
                val type = message.data["contentType"]?.let { ContentType.mapByApiName[it] }
                val title = message.data["msg"]
                if (id == null || id.isBlank() || id.toLongOrNull() == null || title == null || title.isBlank() || type == null) {
                    AppLogger.log("Notification data incorrect")
                    return null
                }
                // notificationId is optional; a missing or non-numeric value reaches the action as
                // null.
                val notificationId = message.data["notificationId"]?.toLongOrNull()
                action = OpenContentAppAction(id.toLong(), type, notificationId)
                val builder = createBuilder(
                    application.getString(R.string.feedback_notification_title),
                    title
                )
                builder.contentIntent = action.toAppPendingIntent(application)
                builder.setStyle(TextStyle().apply { this.bigText = NotificationBuilder.limitLength(title) })
                return builder.build()
            }
            else -> {
                // Uses the same data keys and checks as the feedback branch; only the title
                // resource differs.
                val id = message.data["contentId"]
                val type = message.data["contentType"]?.let { ContentType.mapByApiName[it] }
                val title = message.data["msg"]
                if (id == null || id.isBlank() || id.toLongOrNull() == null || title == null || title.isBlank() || type == null) {
                    AppLogger.log("Notification data incorrect")
                    return null
                }
                val notificationId = message.data["notificationId"]?.toLongOrNull()
                action = OpenContentAppAction(id.toLong(), type, notificationId)
                val builder = createBuilder(
                    application.getString(R.string.planner_notification_title),
                    title
                )
                builder.contentIntent = action.toAppPendingIntent(application)
                builder.setStyle(TextStyle().apply { this.bigText = NotificationBuilder.limitLength(title) })
                return builder.build()
            }
        }
    }

    private companion object {
        const val KIND_DISH_OF_THE_DAY = 0
        const val KIND_FEEDBACK_REMINDER = 1
        const val KIND_PLANNER_REMINDER = 2
    }
}
