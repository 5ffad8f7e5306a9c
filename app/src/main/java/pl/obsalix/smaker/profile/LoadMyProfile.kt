/*
 * Fetches the signed-in user's profile and, on success, stores it in the view state so the
 * fragment switches to the signed-in rows.
 */
package pl.obsalix.smaker.profile

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import pl.obsalix.backend.SmakerService

class LoadMyProfile(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = SmakerService.myAccount.fetchMyProfile()
        if (result.isSuccess()) {
            // copy keeps every other state field; obj!! throws if a successful result carries no
            // object.
            viewModel.setState(viewModel.viewState.copy(profile = result.obj!!))
        } else {
            // A failure leaves the view state as it was, so the list keeps its current rows.
            val error = result.cause!!
            AppLogger.error(error, "ProfileRootViewModel_getMyProfile")
        }
    }
}
