/*
 * Suspends while the shared SmakerService instance unfollows the user with the given id.
 */
package pl.obsalix.smaker

import pl.obsalix.backend.SmakerService

internal suspend fun SmakerServiceRequest(
    userId: Long
) {
    val service = SmakerService.instance
    service.unfollowUser(userId)
}
