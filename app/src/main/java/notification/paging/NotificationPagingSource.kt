/*
 * Supplies notifications page by page for AbstractPagingDatabase. loadRange fetches a slice of raw
 * ANotification records from the backend, and resolveItems converts each record into a
 * Notification. The page size goes straight to the base class.
 */
package notification.paging

import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.ApiRangeFunction
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.api.pojo.notification.ANotification
import pl.obsalix.backend.paging.AbstractPagingDatabase
import notification.Notification2 as Notification

class NotificationPagingSource(
    pageSize: Int,
    private val api: BackendApi
) : AbstractPagingDatabase<Notification, ANotification, PageResult<ANotification>>(pageSize) {
    /**
     * Forwards offset and limit unchanged into one ApiRangeFunction request, which runs on the
     * same api instance.
     */
    override suspend fun loadRange(offset: Int, limit: Int) =
        api.executeRequest(
            ApiRangeFunction(
                api,
                offset,
                limit,
                1
            )
        )

    /**
     * Maps the records one to one and keeps their order. User and destination data are converted
     * with toUser and wrapInSession. An empty list yields an empty result.
     */
    override suspend fun resolveItems(items: ArrayList<ANotification>): List<Notification> {
        return items.map { notification ->
            Notification(
                notification.numericId,
                notification.user.toUser(),
                notification.usersCount,
                notification.message,
                notification.type,
                notification.dateTime,
                notification.isRead,
                notification.destination.wrapInSession(),
                notification.localId
            )
        }
    }
}
