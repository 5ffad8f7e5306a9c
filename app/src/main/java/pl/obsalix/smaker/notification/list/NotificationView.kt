/*
 * A list row that draws one Notification2 or, for null, a shimmer placeholder. setData stores the
 * notification and fills the username (plus a count of other users), the title, the time and, for
 * content destinations, the content title and image. Awaiting notifications get a hint text color
 * and covers over the avatar and the content image. setListener forwards whichever notification is
 * currently bound, so it can be set once while setData rebinds the row.
 */
package pl.obsalix.smaker.notification.list

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import databinding.ViewNotificationBinding

import app.notification.destination.ContentDestinationData

import java.time.format.DateTimeFormatter

import notification.Notification2

import pl.obsalix.smaker.R
import pl.obsalix.smaker.utils.getPluralFromArray
import pl.obsalix.smaker.views.UserAvatar
import pl.obsalix.smaker.views.image.SmakerImageView

class NotificationView : FrameLayout {

    companion object {
        /**
         * Shared by all rows; it formats only hours and minutes on a 24-hour clock, so 14:05 on
         * any day gives "14:05".
         */
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }

    private var notification: Notification2? = null
    /**
     * Inflated with attachToRoot set to false and then added by hand, so the row's root becomes
     * this layout's only child.
     */
    private val binding = ViewNotificationBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also {
        addView(it.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * For null, the row only shows the loader and turns off clicks, then returns early; the other
     * views keep whatever they showed before, and a click does nothing because notification is
     * null.
     */
    fun setData(notification: Notification2?) {
        this.notification = notification
        if (notification == null) {
            this.isClickable = false
            binding.loader.visibility = VISIBLE
            binding.loader.showShimmer(true)
            return
        }
        val isAwaiting = notification.isAwaiting
        val userData = notification.user

        isClickable = true

        val avatarImage = binding.userAvatar as UserAvatar
        val contentImage = binding.contentImage as SmakerImageView
        val loader = binding.loader
        val userUsername = binding.username as TextView
        val contentName = binding.contentTitle as TextView

        avatarImage.setAvatar(R.drawable.ic_tile_avatar_placeholder, userData.avatarImageId)
        // Other users in the same notification are appended as a counted phrase
        val notificationTitleText = if (notification.usersCount == 1) {
            userData.name
        } else {
            "${userData.name}, ${String.format(
                context.resources.getPluralFromArray(
                    R.array.notification_list_users_count,
                    notification.usersCount - 1
                ),
                notification.usersCount - 1
            )}"
        }
        // For usersCount 3, the text is the user's name, a comma, and the
        // notification_list_users_count text obtained for 2 and formatted with 2.
        userUsername.text = notificationTitleText
        binding.title.text = notification.title
        binding.time.text = notification.createdAt.format(timeFormatter)

        // Only a ContentDestinationData shows the content title; its image is shown only when
        // contentImageId is non-null. Every other destination hides both.
        when (val destinationData = notification.destination) {
            is ContentDestinationData -> {
                val imageUrl = destinationData.contentImageId
                contentName.visibility = VISIBLE
                contentName.text = destinationData.contentTitle
                contentImage.visibility = if (imageUrl != null) VISIBLE else GONE
                contentImage.loadUrl(imageUrl)
            }

            else -> {
                contentImage.visibility = GONE
                contentName.visibility = GONE
            }
        }

        // Each awaiting-dependent view is also reset in the non-awaiting case, with GONE and a
        // null foreground, so a reused row drops the cover from its previous notification.
        val textColor = ContextCompat.getColor(
            context,
            if (isAwaiting) R.color.color_hint_main else R.color.text_color
        )
        userUsername.setTextColor(textColor)
        binding.userAvatarCover.visibility = if (isAwaiting) VISIBLE else GONE
        contentImage.foreground = if (isAwaiting) {
            ColorDrawable(ContextCompat.getColor(context, R.color.user_avatar_cover))
        } else {
            null
        }
        contentName.setTextColor(textColor)
        // Hides the placeholder that a null setData showed.
        loader.visibility = GONE
        loader.hideShimmer()
    }

    fun setListener(onItemClick: (Notification2) -> Unit) {
        setOnClickListener { notification?.let { onItemClick(it) } }
    }
}
