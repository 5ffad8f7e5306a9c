/*
 * Dispatches one sign-in event: a login click with valid credentials starts email sign-in, a
 * connector's obtained Firebase uid starts Firebase sign-in, and any other event throws. Jobs run
 * in the view model's scope, so handle returns without awaiting them.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.lifecycle.viewModelScope
import app.common.FirebaseUIDObtained
import kotlinx.coroutines.launch

class LoginEventHandler(
	private val viewModel: SignInViewModel,
	private val loginEvent: SignInEvent,
) : suspend (String) -> Unit {
	override suspend fun invoke(referer: String) {
		when {
			loginEvent is LoginClick -> {
				val login = loginEvent.login
				val password = loginEvent.pass
				if (viewModel.validateCredentials(login, password)) {
					// Progress state is set before launching so it shows while the job runs;
					// invalid credentials launch nothing.
					viewModel.viewState = viewModel.viewState.reduce(SignInErrorType.SHOW_PROGRESSBAR)
					viewModel.viewModelScope.launch { emailSignInJob(viewModel, login, password, referer) }
				}
			}
			loginEvent is OnConnectorsEvent && loginEvent.event is FirebaseUIDObtained -> {
				val event = loginEvent.event
				viewModel.viewModelScope.launch {
					firebaseSignInJob(
						viewModel, event.uid, referer, event.email, event.connector
					)
				}
			}
			else -> throw IllegalArgumentException("Event $loginEvent is not a valid login event")
		}
	}
}
