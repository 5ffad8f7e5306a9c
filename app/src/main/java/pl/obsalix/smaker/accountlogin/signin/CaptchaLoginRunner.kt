/*
 * Runs the reCAPTCHA LOGIN action through executeRecaptcha, with a LoginEventHandler bound to this
 * login event and a CaptchaErrorHandler that logs failures and sets the error state.
 */
package pl.obsalix.smaker.accountlogin.signin

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.smaker.utils.executeRecaptcha

class CaptchaLoginRunner(
    private val recaptchaClient: RecaptchaClient,
    private val viewModel: SignInViewModel,
    private val loginEvent: SignInEvent,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeRecaptcha(
            recaptchaClient,
            RecaptchaAction.LOGIN,
            LoginEventHandler(viewModel, loginEvent),
            CaptchaErrorHandler(viewModel),
        )
    }
}
