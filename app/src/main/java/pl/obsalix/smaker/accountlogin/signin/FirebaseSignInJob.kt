/*
 * Signs in to the backend with a Firebase token instead of credentials and maps the outcome onto
 * the sign-in view model. The state is set to processing before the network call. Success mirrors
 * the email flow: a deleted-cookbook warning when needed, then navigation.
 */
package pl.obsalix.smaker.accountlogin.signin

import auth.SignInRequest
import app.common.ProviderBase as Provider
import app.helpers.Helpers
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ServerException

suspend fun firebaseSignInJob(viewModel: SignInViewModel, token: String, recaptchaToken: String, email: String?, connector: Provider) {
    viewModel.setState(viewModel.currentState.reduce(SignInErrorType.ConnectorLoginProcessing))
    val result = SmakerService.myAccount.signIn(
        SignInRequest(
            email = null,
            password = null,
            firebaseToken = token,
            recaptchaToken = recaptchaToken
        )
    )

    if (result.isSuccess()) {
        result.data!!.deleted.let { deleted ->
            with(viewModel) {
                if (deleted.isNotEmpty()) {
                    sendEvent(ShowCookbookContentMigrationWarning(deleted))
                }
            }
        }
        viewModel.sendEvent(SignInNavigation.close)
    } else {
        val errorCause = result.cause!!
        // For a failure that is not a server error, errorMsg stays null, so it falls to the
        // generic branch below.
        val serverException = errorCause as? ServerException
        val errorMsg = serverException?.serverError

        // Server error code 1: no account is linked to this Firebase UID yet
        if (errorCause is ServerException &&
            errorMsg != null &&
            errorMsg.code == 1
        ) {
            AppLogger.warn(errorCause, "Smaker sign in with Firebase failed: user with this firebaseUid does not exist")
            viewModel.setState(viewModel.currentState.reduce(SignInErrorType.ConnectorLoginProviderRefused))
            // The same token and the possibly null email go on to the connector sign-up flow.
            viewModel.sendEvent(NavigateToSignUpWithConnector(token, email))
        } else {
            AppLogger.error(errorCause, "Smaker sign in with Firebase failed")
            // Any other failure also signs out of Firebase, so no provider session stays active
            // after a failed backend sign-in.
            Helpers.getFirebaseAuth().signOut()
            viewModel.setState(viewModel.currentState.reduce(OnFirebaseSignInError(connector, errorCause)))
        }
    }
}
