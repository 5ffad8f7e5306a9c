/*
 * Screen state pairing a ViewEvent with each NickField's SignInState, seeded by NickViewModel's
 * init.
 */
package pl.obsalix.smaker.accountlogin.nick

import app.common.SignInState
import app.state.ViewEvent

data class ViewState(val state: ViewEvent,
					 val textFieldsStates: Map<NickField, SignInState>)
