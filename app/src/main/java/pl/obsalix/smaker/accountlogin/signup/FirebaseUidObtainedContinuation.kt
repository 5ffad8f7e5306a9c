/*
 * After a connector (Google, Facebook, Apple) gave a Firebase user id on the sign-up screen: runs
 * the SIGNUP reCAPTCHA and, with its token, CheckFirebaseUserContinuation, which either signs the
 * existing user in or opens the nick step. A captcha failure becomes the screen's error state.
 */
package pl.obsalix.smaker.accountlogin.signup

import androidx.lifecycle.viewModelScope
import app.common.FirebaseUIDObtained
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.launch
import pl.obsalix.smaker.utils.executeRecaptcha

internal suspend fun firebaseUidObtainedContinuation(
    recaptchaClient: RecaptchaClient?,
    viewModel: SignUpViewModel,
    event: OnConnectorsEvent,
) {
    val uidObtained = event.event as FirebaseUIDObtained
    executeRecaptcha(
        recaptchaClient,
        RecaptchaAction.SIGNUP,
        onSuccess = { token ->
            viewModel.viewModelScope.launch {
                CheckFirebaseUserContinuation(uidObtained.uid, token, viewModel, uidObtained.connector, uidObtained.email)
            }
        },
        onError = { viewModel.setState(viewModel.state.applyResult(OnCaptchaError(it))) }
    )
}
