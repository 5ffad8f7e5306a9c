/*
 * Handles a sign-up submission. It validates the form fields and, when they pass, runs a reCAPTCHA
 * SIGNUP check in viewModelScope. A token starts account creation in its own coroutine; a captcha
 * failure is logged and stored in state as OnCaptchaError. The function returns right after
 * launching, so results arrive only through later state changes, and a second click can start a
 * second captcha run while the first is pending.
 */
package pl.obsalix.smaker.accountlogin.signup

import androidx.lifecycle.viewModelScope
import logging.AppLogger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.recaptcha.RecaptchaAction
import app.common.FirebaseUIDObtained
import kotlinx.coroutines.launch
import pl.obsalix.smaker.utils.executeRecaptcha

internal suspend fun SignUpViewModel.signUpClickContinuation(viewEvent: SignUpClick) {
    // All five inputs, including the agreement checkbox flag, go to validateCredentials. A false
    // result ends the call here with no captcha request and no state change.
    val valid = validateCredentials(
        viewEvent.username,
        viewEvent.email,
        viewEvent.password,
        viewEvent.repassword,
        viewEvent.agreementsData.isAgreementChecked
    )
    if (valid) {
        // The captcha run is launched rather than awaited, so this suspend function resumes at
        // once while the captcha runs.
        viewModelScope.launch {
            executeRecaptcha(
                viewEvent.recaptchaClient,
                RecaptchaAction.SIGNUP,
                onSuccess = { token ->
                    val signUpEvent: SignUpState = viewEvent
                    when (signUpEvent) {
                        is SignUpClick -> {
                            // A fresh coroutine lets SignUpContinuation suspend outside the
                            // captcha callback. It receives this view model, every form field and
                            // the captcha token.
                            viewModelScope.launch {
                                SignUpContinuation(
                                    viewEvent.username,
                                    viewEvent.email,
                                    viewEvent.password,
                                    viewEvent.repassword,
                                    viewEvent.agreementsData,
                                    token
                                )
                            }
                        }
                        is OnConnectorsEvent -> {
                            val event = signUpEvent.event
                            when (event) {
                                is FirebaseUIDObtained -> {
                                    val loginMethod = event.connector
                                    val firebaseUid = event.uid
                                    val email = event.email
                                    setState(state.applyResult(SignUpFieldStatus.Loading))
                                    viewModelScope.launch {
                                        CheckFirebaseUserContinuation(
                                            firebaseUid,
                                            token,
                                            this@signUpClickContinuation,
                                            loginMethod,
                                            email
                                        )
                                    }
                                }
                                else -> {
                                    throw IllegalArgumentException("Event $signUpEvent is not a valid signUp event")
                                }
                            }
                        }
                        else -> {
                            throw IllegalArgumentException("Event $viewEvent is not a valid signUp event")
                        }
                    }
                },
                onError = {
                    if (it is ApiException) {
                        // An ApiException carries a status code, which is logged through its
                        // readable CommonStatusCodes name. Any other throwable logs only its
                        // message, which may be null, as may the throwable itself.
                        AppLogger.e(it, "Captcha ApiException: ${CommonStatusCodes.getStatusCodeString(it.statusCode)}")
                    } else {
                        AppLogger.e(it, "Captcha Error: ${it?.message}")
                    }
                    setState(state.applyResult(OnCaptchaError(it)))
                }
            )
        }
    }
}
