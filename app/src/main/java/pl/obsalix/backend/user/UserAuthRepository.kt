/*
 * Keeps the signed-in user's session in UserPreferences and changes it through sign-in, sign-up,
 * sign-out and access-token refresh. These four run under one mutex, so only one of them changes
 * the stored session at a time, and api must be set before any of them runs. A successful sign-in
 * or sign-up first clears any old session. It then saves the tokens and the push topic, loads the
 * profile and calls onSignIn. If any of those steps fails, the session is cleared again. Clearing
 * unsubscribes the push topic, wipes UserPreferences and calls onSignOut.
 */
package pl.obsalix.backend.user

import android.content.Context
import androidx.lifecycle.k1_2
import auth.SignInOutcome
import auth.SignInRequest
import auth.SignUpOutcome
import auth.SignUpRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.obsalix.backend.CancelSyncJob
import pl.obsalix.backend.LoadAllDataLauncher
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.ServerException
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.account.ASignInUpResponse
import pl.obsalix.backend.pojo.account.MyProfile
import ads.bridge.PushTopics
import retrofit2.Call

class UserAuthRepository(
    private val appContext: Context,
    private val onSignOut: CancelSyncJob,
    private val onSignIn: LoadAllDataLauncher
) {
    /**
     * Mutex is not reentrant, so a locked method must never call another locked method.
     * updateProfile and fetchMyProfile do not take the lock.
     */
    private val mutex = Mutex()

    /**
     * Must be initialized before invoking any operation on a backend
     */
    lateinit var api: BackendApi

    /**
     * An empty stored token counts as no token, so callers get null rather than an empty string.
     */
    val accessToken: String? get() =
        UserPreferences.accessToken.takeIf { it.isNotEmpty() }

    /**
     * A stored value of -1 means no user, and isSignedIn and isCurrentUser both rely on this
     * check.
     */
    fun getUserId(): Long? =
        UserPreferences.userId.takeIf { it != -1L }

    fun isCurrentUser(userId: Long): Boolean =
        userId == getUserId()

    fun isSignedIn() = getUserId() != null

    /**
     * Modifies UserPreferences
     */
    suspend fun clearSession(notify: Boolean) {
        // Returns early when no user id is stored, so clearing twice neither unsubscribes nor
        // calls onSignOut a second time.
        if (!isSignedIn()) return
        // The topic must be read before UserPreferences.clear erases it.
        UserPreferences.fcmUserTopic
            .takeIf { it.isNotEmpty() }
            ?.let { PushTopics.unsubscribe(appContext, it, {}, {}) }

        UserPreferences.clear()

        // With notify, onSignOut is launched in SmakerService.scope and not awaited. Otherwise it
        // finishes here, before completeSignIn saves new credentials or signOut releases the lock.
        if (notify)
            SmakerService.scope.launch { onSignOut.execute() }
        else
            onSignOut.execute()
    }

    /**
     * Modifies UserPreferences
     */
    private suspend fun invalidateSession(onResult: (suspend () -> Unit)?) {
        // onResult runs only when this call actually cleared a session.
        if (!isSignedIn()) return
        clearSession(true)
        onResult?.invoke()
    }

    suspend fun signIn(req: SignInRequest): ApiResponse<SignInOutcome> =
        mutex.withLock {
            // Returns without a network call, and the caller must call signOut first.
            if (isSignedIn())
                return@withLock ApiResponse<SignInOutcome>(null, IllegalStateException("User already signedIn, signOut first"))

            val res = api.executeRequest(false, null) { k1_2(19, api, req)(it) as Call<ASignInUpResponse> }
            if (!res.isSuccess())
                return@withLock ApiResponse(if (res.isSuccess()) { res.data!!; SignInOutcome() } else null, res.cause)
            // If the response has no access token, signIn fails with a bare IllegalStateException.
            completeSignIn(res.data!!) { ApiResponse<SignInOutcome>(null, IllegalStateException()) }
        }

    suspend fun signUp(req: SignUpRequest): ApiResponse<SignUpOutcome> =
        mutex.withLock {
            // At least one of viaEmail or viaExternal must be set.
            if (!req.viaEmail && !req.viaExternal)
                return@withLock ApiResponse<SignUpOutcome>(null, IllegalArgumentException("Unknown signup method"))
            if (isSignedIn())
                return@withLock ApiResponse<SignUpOutcome>(null, IllegalStateException("User already signedIn, signOut first"))

            val response = api.executeRequest(false, null) { k1_2(18, api, req)(it) as Call<ASignInUpResponse> }
            // A response without an access token still counts as success here. SignUpOutcome then
            // gets isSignedIn() as false, because completeSignIn cleared the session and saved
            // nothing.
            val res = if (response.isSuccess()) finishSignUp(response.data!!) else response
            ApiResponse(if (res.isSuccess()) { res.data!!; SignUpOutcome(isSignedIn()) } else null, res.cause)
        }

    /**
     * - saves tokens to preferences
     * - loads user profile
     */
    private suspend fun finishSignUp(res: ASignInUpResponse): ApiResponse<EmptyReleasable> {
        // The fallback reports success, which is why a sign-up without tokens does not fail.
        val result = completeSignIn(res) { ApiResponse(SignInOutcome(), null) }
        return ApiResponse(if (result.isSuccess()) { result.data!!; EmptyReleasable() } else null, result.cause)
    }

    /**
     * Clears the previous session; without an access token in [res] the result of [fallback] is returned.
     */
    private suspend fun completeSignIn(res: ASignInUpResponse, fallback: () -> ApiResponse<SignInOutcome>): ApiResponse<SignInOutcome> {
        clearSession(false)
        // isNullOrBlank also sends a token made only of whitespace to the fallback.
        return if (res.accessToken.isNullOrBlank()) fallback()
        else saveCredentials(res)
    }

    /**
     * Modifies UserPreferences
     */
    suspend fun signOut(): Unit = mutex.withLock {
        clearSession(false)
    }

    suspend fun refreshSession(token: String?, onResult: (suspend () -> Unit)?): ApiResponse<EmptyReleasable> =
        mutex.withLock {
            // the access token has already been replaced (or removed) since the caller read it
            if (token != accessToken) {
                // Two requests can fail with token A. If the first one refreshes it to B, the
                // second sees B differ from A and returns success without refreshing again. If the
                // session is gone instead, the caller gets an error.
                return@withLock if (isSignedIn())
                    ApiResponse(EmptyReleasable(), null)
                else
                    ApiResponse<EmptyReleasable>(null, ServerException("RefreshToken expired"))
            }

            val refreshToken = UserPreferences.refreshToken.takeIf { it.isNotEmpty() }
            // Without a refresh token the session cannot be renewed, so it is invalidated and
            // onResult fires before the error is returned.
            if (refreshToken == null) {
                invalidateSession(onResult)
                return@withLock ApiResponse<EmptyReleasable>(null, ServerException("Can't refresh token because refreshToken is null"))
            }

            refreshAccessToken(refreshToken, onResult)
        }

    /**
     * Sync step run at start: renews a signed-in user's access token before the other start-up
     * requests; a failed refresh is handled by refreshSession.
     */
    suspend fun ensure() {
        if (isSignedIn()) refreshSession(accessToken, api.unauthorizedHandler)
    }

    suspend fun updateProfile(): ApiResponse<EmptyReleasable> {
        // When signed out, returns success without a request.
        if (!isSignedIn())
            return ApiResponse(EmptyReleasable(), null)
        val res = api.executeRequest { api.primaryApi.getProfile(api.buildHeaders(it)) }
        var updated: EmptyReleasable? = null
        if (res.isSuccess()) {
            UserPreferences.updateFromProfile(res.data!!.toMyProfile())
            updated = EmptyReleasable()
        }
        return ApiResponse(updated, res.cause)
    }

    /**
     * Does not check isSignedIn, and unlike updateProfile it returns the loaded profile.
     */
    suspend fun fetchMyProfile(): ApiResponse<MyProfile?> {
        val res = api.executeRequest { api.primaryApi.getProfile(api.buildHeaders(it)) }
        var profile: MyProfile? = null
        if (res.isSuccess()) {
            profile = res.data!!.toMyProfile()
            UserPreferences.updateFromProfile(profile)
        }
        return ApiResponse(profile, res.cause)
    }

    /**
     * Modifies UserPreferences
     */
    private suspend fun saveCredentials(res: ASignInUpResponse): ApiResponse<SignInOutcome> {
        // Whenever the access token is present, the refresh token and fcmUserTopic must be present
        // too, because completeSignIn checks only the access token.
        UserPreferences.userId = res.userId
        UserPreferences.accessToken = res.accessToken!!
        UserPreferences.refreshToken = res.refreshToken!!
        UserPreferences.fcmUserTopic = res.fcmUserTopic!!
        PushTopics.subscribe(appContext, UserPreferences.fcmUserTopic)

        // Runs with the credentials just saved above.
        val profile = api.executeRequest(false, null) { api.primaryApi.getProfile(api.buildHeaders(it)) }
        val result = if (!profile.isSuccess())
            ApiResponse<SignInOutcome>(null, profile.cause!!)
        else {
            UserPreferences.updateFromProfile(profile.data!!.toMyProfile())
            // The value from onSignIn becomes the sign-in result, so a failure there also clears
            // the session below.
            onSignIn.execute()
        }
        // a failed sign-in leaves no partial session behind
        if (!result.isSuccess())
            clearSession(false)
        return result
    }

    /**
     * Refreshes the access token with [currentRefreshToken] and stores it in UserPreferences.
     * A 401 response invalidates the session.
     */
    private suspend fun refreshAccessToken(currentRefreshToken: String, onFailed: (suspend () -> Unit)?): ApiResponse<EmptyReleasable> {
        // Only the access token is replaced, and the stored refresh token stays.
        val res = api.executeRequest(false, null) { api.primaryApi.refreshAccessToken(api.buildHeaders(it), currentRefreshToken) }
        if (res.isSuccess()) {
            UserPreferences.accessToken = res.data!!.accessToken!!
            return ApiResponse(EmptyReleasable(), null)
        }
        val error = res.cause
        // Any other failure, such as a network error, keeps the session so that a later refresh
        // can try again.
        if (error is ServerException && error.httpResponseCode == 401)
            invalidateSession(onFailed)
        return ApiResponse(null, res.cause!!)
    }

}
