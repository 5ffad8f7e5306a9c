/*
 * Splash install step: starts the service installation (a no-op while one runs or after it
 * succeeded), waits until it leaves INSTALLING, then either runs the init step or, when the
 * installation failed, sends SplashLoadingState so the splash offers a reset.
 */
package pl.obsalix.smaker.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pl.obsalix.backend.InstallState
import pl.obsalix.backend.SmakerService

class ServiceInstallCoroutine(
    private val viewModel: SplashViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(ViewState(SplashViewState.LOADING))
        SmakerService.ensureInstalled()
        while (SmakerService.installState.type == InstallState.INSTALLING) {
            delay(100L)
        }
        if (SmakerService.installState.type == InstallState.INSTALLED) {
            ServiceInitCoroutine(viewModel, null).invoke(scope)
        } else {
            viewModel.sendEffect(SplashLoadingState.INSTANCE)
        }
    }
}
