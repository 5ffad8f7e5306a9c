/*
 * Splash init step, run once the service is installed: marks the splash READY and sends
 * SplashReadyState, on which the splash hands over to the first tab.
 */
package pl.obsalix.smaker.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ServiceInitCoroutine(
    private val viewModel: SplashViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(ViewState(SplashViewState.READY))
        viewModel.sendEffect(SplashReadyState.INSTANCE)
    }
}
