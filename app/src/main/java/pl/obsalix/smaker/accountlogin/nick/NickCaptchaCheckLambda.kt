/*
 * Checks the entered username and agreement acceptance through the view model, and only when both
 * pass starts CaptchaSignUpRunner with the event's reCAPTCHA client.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.viewModelScope
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.launch

class NickCaptchaCheckLambda(private val viewModel: NickViewModel, private val viewEvent: SignUpClick) {
    /**
     * Returns once the job is launched, without waiting for the sign-up to finish.
     */
    suspend fun invoke() {
        if (viewModel.validateCredentials(viewEvent.username, viewEvent.agreementsData.isAgreementChecked)) {
            val recaptchaClient: RecaptchaClient = viewEvent.recaptchaClient
            // Sign-up with the captcha runs in the view model's own scope
            viewModel.viewModelScope.launch {
                viewModel.signUpRecaptchaContinuation(recaptchaClient, viewEvent)
            }
        }
    }
}
