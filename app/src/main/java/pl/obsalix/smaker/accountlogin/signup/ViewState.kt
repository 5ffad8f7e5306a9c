package pl.obsalix.smaker.accountlogin.signup

import app.common.EmptyTile
import app.common.FieldError
import app.common.EmailLogin
import app.common.SignInState
import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect

/**
 * This class contains all information About view state of text fields their information and state
 */
data class ViewState(
    val state: OcrEffect,
    val textFilesStates: Map<SignUpField, SignInState>,
) {
    /**
     * The state after one result: invalid credentials replace the field states, a nick check marks
     * the Username field, connector and captcha failures become an ErrorState, and any other
     * result (Idle, Loading, ErrorState) becomes the screen state.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyResult(result: OcrEffect): ViewState = when (result) {
        is SignUpCredentialInvalid -> copy(state = SignUpFieldStatus.Idle, textFilesStates = result.textFieldsStates as Map<SignUpField, SignInState>)
        is IsUsernameTaken -> copy(
            state = SignUpFieldStatus.Idle,
            textFilesStates = textFilesStates + (SignUpField.Username to if (result.isTaken) app.common.Error(FieldError.taken) else EmptyTile.instance)
        )
        is OnFirebaseSignUpError -> copy(state = ErrorState(result.connector, result.cause))
        is OnCaptchaError -> copy(state = ErrorState(EmailLogin.instance, result.cause))
        else -> copy(state = result)
    }
}
