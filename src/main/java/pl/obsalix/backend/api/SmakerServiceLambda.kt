/*
 * Suspendable step that reads smakerService from BackendApi, then switches to the main dispatcher
 * with a ForcedSignOutHandler in the context.
 */
package pl.obsalix.backend.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.obsalix.backend.ForcedSignOutHandler

internal class SmakerServiceLambda(private val backendApi: BackendApi) :
    suspend () -> Unit {

    override suspend fun invoke() {
        val smakerService = backendApi.smakerService
        withContext(Dispatchers.Main, ForcedSignOutHandler(2, null))
    }
}
