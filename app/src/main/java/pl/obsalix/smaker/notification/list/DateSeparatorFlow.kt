/*
 * Transforms each page of notifications before handing it on. One value comes in and exactly one
 * transformed value goes out, emitted to the wrapped collector.
 */
package pl.obsalix.smaker.notification.list

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import notification.Notification2

// Wraps each notification in an item and inserts a date header before the first notification of each day.
internal class DateSeparatorFlow(
    private val upstream: FlowCollector<PagingData<Item>>
) : FlowCollector<PagingData<Notification2>> {

    override suspend fun emit(value: PagingData<Notification2>) {
        // FULLY_COMPLETE adds the first header only once the start of the list is reached. A null
        // after adds no footer.
        val pagingData = value
            .map { Item(NotificationItemType.Notification, it) }
            .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                if (after == null) return@insertSeparators null
                val afterLocalDate = (after.data as Notification2).date.toLocalDate()
                // Example: two notifications from day D and one from the day before become a D
                // header, both notifications, then a header for the earlier day. Only the local
                // date is compared, so different times on the same day share one header.
                if (before != null && afterLocalDate.isEqual((before.data as Notification2).date.toLocalDate()))
                    return@insertSeparators null
                Item(NotificationItemType.Date, afterLocalDate)
            }
        upstream.emit(pagingData)
    }
}
