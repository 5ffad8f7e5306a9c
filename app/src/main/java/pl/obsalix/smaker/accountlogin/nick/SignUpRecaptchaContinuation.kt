/*
 * Runs a recaptcha check for the SIGNUP action on behalf of a NickViewModel. It passes
 * signUpLaunchCoroutine, with the given SignUpClick, as the success block and
 * captchaErrorCoroutine as the error block.
 */
package pl.obsalix.smaker.accountlogin.nick

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import pl.obsalix.smaker.utils.executeRecaptcha

internal suspend fun NickViewModel.signUpRecaptchaContinuation(
        recaptchaClient: RecaptchaClient,
        signUpEvent: SignUpClick
) {
    val recaptchaAction = RecaptchaAction.SIGNUP
    // this@signUpRecaptchaContinuation names the NickViewModel receiver explicitly, so both blocks
    // act on the same view model.
    executeRecaptcha(
            recaptchaClient,
            recaptchaAction,
            onSuccess = { SignUpLaunchCoroutine(this@signUpRecaptchaContinuation, signUpEvent)(it) },
            onError = { CaptchaErrorCoroutine(this@signUpRecaptchaContinuation)(it) }
    )
}
