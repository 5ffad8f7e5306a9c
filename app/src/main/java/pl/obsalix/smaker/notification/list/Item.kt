/*
 * Wraps either a notification or a date as one list row and derives a key from the wrapped value.
 */
package pl.obsalix.smaker.notification.list

import notification.Notification2
import java.time.LocalDate

internal data class Item(val type: NotificationItemType, val data: Any?) {

    // Identity used by the diff callback; not part of equals/hashCode
    val key = when (type) {
        // If data is not the class its type expects, this cast throws while the item is being
        // built.
        NotificationItemType.Notification -> (data as Notification2).localId
        NotificationItemType.Date -> data as LocalDate
    }
}
