/*
 * Screen state that is never changed in place; updates replace it through reduce.
 */
package pl.obsalix.smaker.accountlogin.signin

import app.common.EmailLogin

data class ViewState(val state: SignInFieldState) {

    /** The state a sign-in change leads to: progress, idle or a LoginError. */
    fun reduce(change: SignInChange): ViewState =
        when (change) {
            SignInErrorType.SHOW_PROGRESSBAR, SignInErrorType.ConnectorLoginProcessing -> copy(state = SignInFieldState.defaultState)
            SignInErrorType.ConnectorLoginProviderRefused, SignInErrorType.ConnectorLoginCancelled -> copy(state = SignInFieldState.secondaryState)
            is LoginCredentialInvalid -> copy(state = LoginError(EmailLogin.instance, null, !change.isEmailCorrect, !change.isPassCorrect))
            is OnEmailSignInError -> copy(state = LoginError(EmailLogin.instance, change.cause, false, false))
            is OnFirebaseSignInError -> copy(state = LoginError(change.connector, change.cause, false, false))
            else -> this
        }
}
