/*
 * A NullaryFunction whose id picks one of two jobs for a ChooseNickFragment. With id 0 it sends
 * NickInitialState.instance to the fragment's NickViewModel and returns Unit.instance; with any
 * other id it builds a NickViewModelFactory from the fragment's ChooseNickArgs params.
 */
package pl.obsalix.smaker.accountlogin.nick;

import app.functions2.NullaryFunction;

import units.Unit;

public final class ChooseNickInvoker implements NullaryFunction {
    public final int id;
    public final ChooseNickFragment fragment;

    public ChooseNickInvoker(ChooseNickFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((NickViewModel)this.fragment.viewModel$delegate.getValue()).onEvent(NickInitialState.instance);
                return Unit.instance;
            default:
                // Every id other than 0, including negative ones, lands here.
                return new NickViewModelFactory(((ChooseNickArgs)this.fragment.args$delegate.getValue()).params, 0);
        }
    }
}
