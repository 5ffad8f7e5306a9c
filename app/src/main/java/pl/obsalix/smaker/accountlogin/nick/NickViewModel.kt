/*
 * Holds the nick sign-up screen state and routes its events to coroutines. onEvent logs each
 * event, then launches captcha or nick-check work in viewModelScope, so that work is cancelled
 * with the view model. validateCredentials checks the username and the agreement together. Only
 * when something is invalid does it reduce the state with every field's result.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.common.EmptyTile
import app.common.FieldError
import app.common.SignInState
import app.common.Error as GenericSignInError
import pl.obsalix.smaker.accountlogin.nick.NickEvent
import logging.AppLogger
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService

class NickViewModel(val firebaseUid: String) : BaseViewModel<ViewState, Any>() {

	init {
		setState(ViewState(NickStep.first, NickField.getDefaultStates() as Map<NickField, SignInState>))
	}

	suspend fun validateCredentials(username: String, agreements: Boolean): Boolean {
		// A blank name fails without a server call, because when stops at the first matching
		// branch. A checkNick result whose obj is null or false counts as valid.
		val usernameState = when {
			username.isBlank() -> GenericSignInError(FieldError.empty)
			SmakerService.instance.isUsernameTaken(username).obj == true -> GenericSignInError(FieldError.taken)
			else -> EmptyTile.instance
		}
		val agreementState = when {
			!agreements -> {
				GenericSignInError(FieldError.invalid)
			}
			else -> EmptyTile.instance
		}
		val fieldStates = mapOf(
			NickField.Username to usernameState,
			NickField.Agreement to agreementState
		)
		// Example: a blank username with agreements accepted leaves only Username in
		// invalidFields, so the function returns false.
		val invalidFields = fieldStates.filter { it.value is GenericSignInError }

		return when {
			invalidFields.isEmpty() -> {
				AppLogger.instance.log("Signup credentials are correct")
				true
			}
			else -> {
				AppLogger.instance.log("Signup credentials invalidFields: $invalidFields")
				// The full map, valid fields included, goes to the reducer. On success the state
				// is left untouched.
				setState(currentState().reduce(SignUpCredentialInvalid(fieldStates)))
				false
			}
		}
	}

	fun onEvent(event: NickEvent) {
		logEvent(event)
		when (event) {
			is SignUpClick -> viewModelScope.launch { NickCaptchaCheckLambda(this@NickViewModel, event).invoke() }
			is CheckNickName -> viewModelScope.launch { UsernameCheckCoroutine(event.nick, this@NickViewModel)() }
			is NickInitialState -> sendEffect(NickEventAction.submitting)
		}
	}
}
