/*
 * Suspendable step run when the refresh token no longer works: switches to the main dispatcher
 * and runs ForcedSignOutHandler.
 */
package pl.obsalix.backend.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.obsalix.backend.ForcedSignOutHandler

internal class SmakerServiceLambda(private val backendApi: BackendApi) :
    suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.Main) { ForcedSignOutHandler.handle() }
    }
}
