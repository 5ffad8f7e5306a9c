/*
 * Keeps the sign-up screen's state and turns form and connector events into validation, backend
 * calls and one-off actions. handleEvent dispatches each event and launches coroutines for work
 * that suspends, and the continuation functions call back into validateCredentials and
 * signInWithEmail. Every update goes through setState(state.copy(...)), so only the inner state
 * changes and the field map set in init is carried along.
 */
package pl.obsalix.smaker.accountlogin.signup

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.common.FirebaseSignInError
import app.common.FirebaseUIDObtained
import app.common.EmailLogin
import app.common.FieldError
import app.common.SignInState
import app.common.Error as InvalidState
import app.common.OnConnectorSignInCancel
import app.common.OnConnectorSignInStarted
import app.common.EmptyTile.instance as ValidState
import kotlinx.coroutines.launch
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import auth.SignUpRequest

class SignUpViewModel : BaseViewModel<ViewState, SignUpEvent>() {

    init {
        // First state: idle, with each field in its default state.
        setState(ViewState(SignUpFieldStatus.Idle, SignUpField.getDefaultStates() as Map<SignUpField, SignInState>))
    }

    /**
     * Judges all five fields before deciding, so a single pass marks every error. Only when some
     * field is invalid does it publish the whole map, valid fields included, and return false.
     */
    suspend fun validateCredentials(
        username: String,
        email: String,
        password: String,
        repassword: String,
        agreement: Boolean,
    ): Boolean {
        val mapOfFields = mapOf(
            SignUpField.Username to when {
                // Blank is tested first, so the backend nickname check never sees blank input.
                username.isBlank() -> InvalidState(FieldError.empty)
                // A nickname reported as existing is already taken
                SmakerService.isUsernameTaken(username).obj == true -> InvalidState(FieldError.taken)
                else -> ValidState
            },
            SignUpField.Email to when {
                email.isBlank() -> InvalidState(FieldError.empty)
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> InvalidState(FieldError.invalid)
                else -> ValidState
            },
            SignUpField.Password to when {
                password.isBlank() -> InvalidState(FieldError.empty)
                // Both password fields report a mismatch, e.g. "abc" and "abd" make Password and
                // Repassword invalid even though neither is blank.
                repassword != password -> InvalidState(FieldError.mismatch)
                else -> ValidState
            },
            SignUpField.Repassword to when {
                repassword.isBlank() -> InvalidState(FieldError.empty)
                repassword != password -> InvalidState(FieldError.mismatch)
                else -> ValidState
            },
            SignUpField.Agreement to if (!agreement) InvalidState(FieldError.invalid) else ValidState
        )

        // One invalid entry fails the form, e.g. a missing agreement alone still returns false.
        val invalidFields = mapOfFields.filterValues { it is InvalidState }
        if (invalidFields.isNotEmpty()) {
            AppLogger.logI("Signup credentials invalidFields: ${invalidFields}")
            setState(state.applyResult(SignUpCredentialInvalid(mapOfFields)))
            return false
        }
        AppLogger.logI("Signup credentials are correct")
        return true
    }

    /**
     * Posts a SignUpRequest built from the form and the recaptcha token. On failure the state is
     * an ErrorState with the cause; on success it sends IntroductionNeeded (activation).
     */
    suspend fun signInWithEmail(
        username: String,
        email: String,
        password: String,
        recaptchaTokenResult: String,
        newslettersAgreementValue: Boolean,
        adsInNewslettersAgreementValue: Boolean
    ) {
        val body = SignUpRequest(
            email,
            password,
            null,
            username,
            recaptchaTokenResult,
            newslettersAgreementValue,
            adsInNewslettersAgreementValue
        )
        val result = SmakerService.myAccount.signUp(body)
        if (result.isSuccess.not()) {
            AppLogger.logE(result.cause!!, "Smaker sign in with email failed")
            setState(state.copy(state = ErrorState(EmailLogin.instance, result.cause!!)))
        } else {
            sendAction(SignUpAction.IntroductionNeeded)
        }
    }

    /**
     * State changes happen at once on the calling thread, while suspending work is launched in
     * viewModelScope, so it stops when the view model is cleared.
     */
    fun handleEvent(event: SignUpState) {
        logEvent(event)
        when (event) {
            is SignUpClick -> viewModelScope.launch {
                signUpClickContinuation(event)
            }

            is SignUpSuccess -> {
                sendAction(SignUpAction.Welcome)
            }

            is OnConnectorsEvent -> {
                when (val connectorEvent = event.event) {
                    is FirebaseSignInError -> setState(
                        state.applyResult(OnFirebaseSignUpError(connectorEvent.connector, connectorEvent.cause))
                    )

                    is FirebaseUIDObtained -> {
                        // Set before the launch so the screen shows it while the continuation
                        // runs; the recaptcha client comes from the outer event.
                        setState(state.copy(state = SignUpFieldStatus.Loading))
                        val recaptchaClient = event.recaptchaClient
                        viewModelScope.launch {
                            firebaseUidObtainedContinuation(recaptchaClient, this@SignUpViewModel, event)
                        }
                    }

                    is OnConnectorSignInCancel -> {
                        // Cancelling returns to idle and asks the screen to show the cancelled message.
                        setState(state.copy(state = SignUpFieldStatus.Idle))
                        sendAction(SignUpAction.Cancelled)
                    }
                    is OnConnectorSignInStarted -> setState(state.copy(state = SignUpFieldStatus.Loading))
                }
            }
            is CheckNickName -> {
                viewModelScope.launch {
                    checkNickNameContinuation(event.nick)
                }
            }
        }
    }
}
