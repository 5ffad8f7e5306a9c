/*
 * Suspension state for SmakerService.logout: each resume saves the incoming value in result, flags
 * label as resumed and calls logout again with this object as continuation.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SmakerService this$0;

    public LogoutContinuation(SmakerService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.logout(this);
    }
}
