/*
 * Completes sign-up once a reCAPTCHA token is available: it validates the nick and the agreement,
 * sends a SignUpRequest with the Firebase uid and the token, and reports the outcome to
 * NickViewModel. Success sends the typing event, which the fragment turns into opening the referer
 * or navigating up; failure is logged and reduced into an OnError state.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import auth.SignUpRequest

class SignUpLaunchCoroutine(
        private val viewModel: NickViewModel,
        private val signUpEvent: SignUpClick
)
{
    operator fun invoke(recaptchaTokenResult: String)
    {
        // The uid is read at invoke time, before the coroutine starts, so the request carries the
        // value present when the token arrived.
        val firebaseUid = viewModel.firebaseUid

        // Sending back to the server
        viewModel.viewModelScope.launch {
            // We have a valid token from recaptcha - we can register this user now
            if (!viewModel.validateCredentials(signUpEvent.username, signUpEvent.agreementsData.isAgreementChecked))
            {
                // Invalid input ends the coroutine here, without calling the backend.
                return@launch
            }

            // Arguments are positional, so the two leading nulls, the uid, the username, the token
            // and the two agreement flags must stay in this order.
            val signUpRequest = SignUpRequest(
                    null,
                    null,
                    firebaseUid,
                    signUpEvent.username,
                    recaptchaTokenResult,
                    signUpEvent.agreementsData.newslettersAgreementValue,
                    signUpEvent.agreementsData.adsInNewslettersAgreementValue
            )
            val response = SmakerService.myAccount.signUp(signUpRequest)
            when
            {
                response.isSuccess() ->
                {
                    // Navigate back to referer
                    viewModel.sendAction(NickEventAction.typing)
                }
                else ->
                {
                    val cause = response.cause!!
                    AppLogger.e(cause, "Smaker user signup with firebase credentials failed")
                    viewModel.setState(viewModel.currentState().reduce(OnError(cause)))
                }
            }
        }
    }
}
