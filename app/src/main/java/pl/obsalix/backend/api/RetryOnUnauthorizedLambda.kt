/*
 * Runs a Retrofit call built from the current access token. When the server answers 401, the
 * session is refreshed and the request is repeated through BackendApi.executeRequest. The refresh happens
 * only when refreshing is enabled and a token was present. A failed refresh becomes a failure
 * response that carries the refresh error.
 */
package pl.obsalix.backend.api

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.api.pojo.ApiHelper
import retrofit2.Call

internal class RetryOnUnauthorizedLambda<T>(private val backendApi: BackendApi,
    private val block: (String?) -> Call<out T>, private val isRefreshTokenEnabled: Boolean,
    private val refreshTokenExpiredListener: (suspend () -> Unit)?) :
    suspend (CoroutineScope) -> ApiResponse<T> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<T> {
        val userSession = backendApi.userSession
        val token = userSession.accessToken
        @Suppress("UNCHECKED_CAST")
        var response = ApiHelper.awaitCall(block.invoke(token) as Call<T>)
        val cause = response.cause
        // On 401 the session is refreshed once and the request is repeated
        if (cause is ServerException && cause.httpResponseCode == 401 && isRefreshTokenEnabled && token != null) {
            val refreshResponse = userSession.refreshSession(token, refreshTokenExpiredListener)
            if (!refreshResponse.isSuccess) {
                response = ApiResponse(null, refreshResponse.cause!!)
            } else {
                // Passes block back to execute, so the request is built again instead of reusing
                // the earlier call.
                response = backendApi.executeRequest(isRefreshTokenEnabled, refreshTokenExpiredListener, block)
            }
        }
        return response
    }
}
