/*
 * Holds the click event and, when run, marks its notification as read.
 */
package pl.obsalix.smaker.notification.list

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService

internal class MarkNotificationReadCoroutine(private val event: OnNotificationItemClicked) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SmakerService.markNotificationAsRead(event.notification.id)
    }
}
