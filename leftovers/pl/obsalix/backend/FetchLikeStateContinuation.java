/*
 * Suspension state of SmakerService.fetchLikeState: a resume records the incoming value in result,
 * marks label as resumed and invokes fetchLikeState again, passing this continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchLikeStateContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchLikeStateContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLikeState(0L, null, this);
    }
}
