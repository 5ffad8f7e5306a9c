/*
 * Suspends on a single service call and returns nothing from it.
 */
package pl.obsalix.smaker.notification.list

import pl.obsalix.backend.SmakerService

internal class RefreshNotificationsCoroutine {

    suspend fun run() {
        SmakerService.resendVerificationEmail()
    }
}
