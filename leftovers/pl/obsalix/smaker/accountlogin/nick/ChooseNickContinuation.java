/*
 * A Continuation2 that re-enters NickViewModel.validateCredentials, passing itself as the last
 * argument, each time invokeSuspend runs.
 */
package pl.obsalix.smaker.accountlogin.nick;

import app.coroutines.Continuation2;

public final class ChooseNickContinuation extends Continuation2 {
    boolean Z$0;
    int label;
    Object result;
    final NickViewModel this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entry, after storing the result; null and false are
        // passed for the other arguments on every call.
        this.label |= Integer.MIN_VALUE;
        return NickViewModel.validateCredentials(this.this$0, null, false, this);
    }

    public ChooseNickContinuation(NickViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }
}
