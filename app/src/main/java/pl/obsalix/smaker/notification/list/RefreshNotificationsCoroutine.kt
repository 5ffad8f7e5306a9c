/*
 * Refreshes the unread notification count and returns nothing from it.
 */
package pl.obsalix.smaker.notification.list

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService

internal class RefreshNotificationsCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SmakerService.refreshNotificationCount()
    }
}
