/*
 * A view model whose constructor seeds BaseViewModel's state with a fresh DummyViewState; the
 * button and Back both answer with ResendCode.
 */
package pl.obsalix.smaker.accountlogin.activation;

import viewmodel.BaseViewModel;

public final class ActivationViewModel extends BaseViewModel<DummyViewState, ResendCode> {
    public ActivationViewModel() {
        setState(new DummyViewState());
    }

    /** The fragment answers ResendCode by opening sign-in with its referer. */
    public void onResendCode() {
        sendEffect(ResendCode.instance);
    }

    public void onBackClicked() {
        sendEffect(ResendCode.instance);
    }
}
