/*
 * One notification as the notification list shows it: who caused it (the first user and how many
 * in all), its title and type, when it was created, whether it is drawn as awaiting (dimmed, with
 * a cover over the content image), where a click leads, and its local key for paging.
 */
package notification

import app.notification.destination.DestinationData
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.notification.NotificationType
import pl.obsalix.backend.pojo.user.User
import java.time.LocalDateTime

data class Notification2(
    val id: Long,
    val user: User,
    val usersCount: Int,
    val title: String,
    val type: NotificationType,
    val createdAt: LocalDateTime,
    val isAwaiting: Boolean,
    val destination: DestinationData,
    override val localId: String,
) : LocalIdHolder {
    /** The creation time; the list groups notifications by its day. */
    val date: LocalDateTime get() = createdAt
}
