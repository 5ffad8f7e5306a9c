/*
 * A Continuation2 that, on each invokeSuspend, keeps the incoming result, sets the top bit of
 * label and calls SignUpViewModel.signInWithEmail again. It passes itself as the last argument and
 * null or false for the rest.
 */
package pl.obsalix.smaker.accountlogin.signup;

import app.coroutines.Continuation2;

public final class SignUpSubmitContinuation extends Continuation2 {
    int label;
    Object result;
    final SignUpViewModel this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.signInWithEmail(this.this$0, null, null, null, null, false, false, this);
    }

    public SignUpSubmitContinuation(SignUpViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }
}
