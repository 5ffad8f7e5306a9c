/*
 * Asks the backend whether a username is taken. A free nick emits NICK_AVAILABLE, while a taken
 * nick or a failed call updates state through applyResult.
 */
package pl.obsalix.smaker.accountlogin.signup

import app.common.EmailLogin
import pl.obsalix.backend.SmakerService

internal suspend fun SignUpViewModel.checkNickNameContinuation(username: String) {
    val response = SmakerService.instance.isUsernameTaken(username)
    if (response.isSuccess()) {
        // A successful response must carry data, or the !! throws.
        val responseResult = response.data!!
        if (responseResult.not()) {
            sendAction(SignUpAction.NickNotTaken)
        } else {
            setState(state.applyResult(IsUsernameTaken(responseResult)))
        }
    } else {
        setState(state.applyResult(ErrorState(EmailLogin.instance, response.cause!!)))
    }
}
