/*
 * Suspension state of SmakerService.fetchLikeState: a resume records the incoming value in result,
 * marks label as resumed and invokes fetchLikeState again, passing this continuation.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLikeStateContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchLikeStateContinuation(SmakerService service, kotlin.coroutines.Continuation continuation) {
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
