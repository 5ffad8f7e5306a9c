/*
 * Picks the next step of a connector login by trying a backend sign-in with the Firebase token. A
 * failure leads to connector sign-up, and success sends AfterFirebaseCheckConnector.
 */
package pl.obsalix.smaker.accountlogin.signup

import app.common.ProviderBase
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import auth.SignInRequest

suspend fun CheckFirebaseUserContinuation(
    token: String,
    recaptchaToken: String,
    signUpViewModel: SignUpViewModel,
    connector: ProviderBase,
    email: String?
) {
    // The first two arguments stay null, so the tokens are the only values sent.
    val tryEmailSignIn = SignInRequest(null, null, token, recaptchaToken)
    val resultEmailSignIn = SmakerService.myAccount.signIn(tryEmailSignIn)
    if (resultEmailSignIn.isSuccess.not()) {
        AppLogger.logW(
            resultEmailSignIn.cause!!,
            "Smaker user with given firebase credential not exist proceed to sign up with firebase"
        )
        signUpViewModel.sendAction(NavigateToSignUpWithConnector(connector, token, email))
    } else {
        signUpViewModel.sendAction(SignUpAction.Welcome)
    }
}
