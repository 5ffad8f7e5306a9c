/*
 * Suspension state for SmakerService.resendVerificationEmail: each resume stores the delivered
 * value in result, flags label as resumed and calls resendVerificationEmail again with this object
 * as its continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class ResendVerificationEmailContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public ResendVerificationEmailContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resendVerificationEmail(this);
    }
}
