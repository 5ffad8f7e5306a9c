/*
 * Holds the click event and, when run, passes its notification's id to a service call.
 */
package pl.obsalix.smaker.notification.list

import pl.obsalix.backend.SmakerService

internal class MarkNotificationReadCoroutine(private val event: OnNotificationItemClicked) {

    suspend fun run() {
        SmakerService.unfollowUser(event.notification.id)
    }
}
