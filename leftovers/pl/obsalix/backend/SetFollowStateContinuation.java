/*
 * Suspension state of SmakerService.setFollowState: a resume stores the incoming value in result,
 * sets the resumed flag on label and calls setFollowState again with itself.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class SetFollowStateContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public SetFollowStateContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setFollowState(0L, false, this);
    }
}
