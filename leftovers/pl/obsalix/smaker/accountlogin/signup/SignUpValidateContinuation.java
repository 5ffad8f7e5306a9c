/*
 * A Continuation2 tied to one SignUpViewModel. Each invokeSuspend stores the result, sets the top
 * bit of label and re-enters SignUpViewModel.validateCredentials with this object as the last
 * argument.
 */
package pl.obsalix.smaker.accountlogin.signup;

import app.coroutines.Continuation2;

public final class SignUpValidateContinuation extends Continuation2 {
    /**
     * L$0 to L$2 and Z$0 are package-private and are never set within this class.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    boolean Z$0;
    int label;
    Object result;
    final SignUpViewModel this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.validateCredentials(this.this$0, null, null, null, null, false, this);
    }

    public SignUpValidateContinuation(SignUpViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.this$0 = viewModel;
    }
}
