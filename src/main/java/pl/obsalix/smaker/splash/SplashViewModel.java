/*
 * Drives the splash screen: it starts in the LOADING view state and the ready state, and each
 * action hands g0_2.v a ServiceInstallCoroutine or ServiceInitCoroutine bound to this model.
 */
package pl.obsalix.smaker.splash;

import androidx.lifecycle.e1_2;

import events.AdPlaces;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.g0_2;

import pl.obsalix.backend.SmakerService;

import viewmodel.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    public SplashViewModel() {
        super();
        setViewState(new ViewState(SplashViewState.LOADING));
        setState(SplashReadyState.INSTANCE);
    }

    /**
     * onAction runs first for every event, even unknown ones, which then throw
     * NoWhenBranchMatchedException; LOAD and RESET pass the install coroutine, while RETRY passes
     * the init coroutine.
     */
    public final void handleEvent(final AdPlaces event) {
        onAction(event);
        if (event.equals(SplashAction.LOAD)) {
            g0_2.v(e1_2.h(this), null, null,
                    new ServiceInstallCoroutine(this, null), 3);
        } else if (event.equals(SplashAction.RETRY)) {
            g0_2.v(e1_2.h(this), null, null,
                    new ServiceInitCoroutine(this, null), 3);
        } else if (event.equals(SplashAction.RESET)) {
            // RESET differs from LOAD only by calling ensureInstalled on the shared service before
            // the same install work.
            SmakerService.INSTANCE.ensureInstalled();
            g0_2.v(e1_2.h(this), null, null,
                    new ServiceInstallCoroutine(this, null), 3);
        } else throw new NoWhenBranchMatchedException();
    }
}
