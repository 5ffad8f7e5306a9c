/*
 * Screen state pairing a NickState with each NickField's SignInState, seeded by NickViewModel's
 * init. reduce folds one result into the next state.
 */
package pl.obsalix.smaker.accountlogin.nick

import app.common.EmptyTile
import app.common.FieldError
import app.common.SignInState

data class ViewState(val state: NickState,
					 val textFieldsStates: Map<NickField, SignInState>) {

	/**
	 * Invalid credentials replace the field states, a nick check marks the Username field, a
	 * captcha failure becomes OnError, and any other result (a NickStep, OnError) becomes the
	 * screen state.
	 */
	@Suppress("UNCHECKED_CAST")
	fun reduce(change: NickState): ViewState = when (change) {
		is SignUpCredentialInvalid -> copy(state = NickStep.first, textFieldsStates = change.textFieldsStates as Map<NickField, SignInState>)
		is UsernameTaken -> copy(
			state = NickStep.first,
			textFieldsStates = textFieldsStates + (NickField.Username to if (change.isTaken) app.common.Error(FieldError.taken) else EmptyTile.instance)
		)
		is OnCaptchaError -> copy(state = OnError(change.cause))
		else -> copy(state = change)
	}
}
