/*
 * Signs in against the backend with email and password and turns the result into view model
 * output. On success it may emit a deleted-cookbook warning and then always emits navigation. On
 * failure it logs the cause and stores it in the view state.
 */
package pl.obsalix.smaker.accountlogin.signin

import auth.SignInOutcome as DeletedCookbooksResponse
import auth.SignInRequest
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse

suspend fun emailSignInJob(viewModel: SignInViewModel, email: String, password: String, recaptchaToken: String) {
    val result: ApiResponse<DeletedCookbooksResponse> = SmakerService.myAccount.signIn(
        SignInRequest(
            email = email,
            password = password,
            firebaseToken = null,
            recaptchaToken = recaptchaToken
        )
    )

    if (result.isSuccess()) {
        // Success is assumed to carry data, and the warning is sent before SignInNavigation, so it
        // is queued first.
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

        AppLogger.error(errorCause, "Smaker sign in with email failed")
        viewModel.setState(viewModel.currentState.reduce(OnEmailSignInError(errorCause)))
    }
}
