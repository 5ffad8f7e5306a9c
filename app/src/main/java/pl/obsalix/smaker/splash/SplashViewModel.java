/*
 * Drives the splash screen: it starts in the LOADING view state, and each action launches a
 * ServiceInstallCoroutine or ServiceInitCoroutine bound to this model in its scope.
 */
package pl.obsalix.smaker.splash;



import kotlin.NoWhenBranchMatchedException;


import pl.obsalix.backend.SmakerService;

import viewmodel.BaseViewModel;

public final class SplashViewModel extends BaseViewModel<ViewState, SplashState> {
    public SplashViewModel() {
        super();
        setState(new ViewState(SplashViewState.LOADING));
    }

    /**
     * onAction runs first for every event, even unknown ones, which then throw
     * NoWhenBranchMatchedException; LOAD and RESET pass the install coroutine, while RETRY passes
     * the init coroutine.
     */
    public final void handleEvent(final SplashAction event) {
        onAction(event);
        if (event.equals(SplashAction.LOAD)) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ServiceInstallCoroutine(this, null));
        } else if (event.equals(SplashAction.RETRY)) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ServiceInitCoroutine(this, null));
        } else if (event.equals(SplashAction.RESET)) {
            // RESET differs from LOAD only by calling ensureInstalled on the shared service before
            // the same install work.
            SmakerService.INSTANCE.ensureInstalled();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ServiceInstallCoroutine(this, null));
        } else throw new NoWhenBranchMatchedException();
    }
}
