/*
 * A view model whose constructor seeds BaseViewModel's state with a fresh DummyViewState and adds
 * nothing else.
 */
package pl.obsalix.smaker.accountlogin.activation;

import viewmodel.BaseViewModel;

public final class ActivationViewModel extends BaseViewModel {
    public ActivationViewModel() {
        setState(new DummyViewState());
    }
}
