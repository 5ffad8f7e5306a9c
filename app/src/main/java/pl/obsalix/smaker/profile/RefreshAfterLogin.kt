/*
 * Signs the user out by clearing the session, logging out of the service, then emitting
 * LOGGED_OUT, which the fragment answers by opening login.
 */
package pl.obsalix.smaker.profile

import app.helpers.Helpers
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService

class RefreshAfterLogin(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Helpers.session().clear()
        SmakerService.logout()
        // This is sent last, so login opens only after both the session and the service state are
        // cleared.
        viewModel.sendEffect(ProfileSimpleEvent.LOGGED_OUT)
    }
}
