/*
 * Suspension state of SmakerService.fetchCookbookDetails: a resume keeps the incoming value in
 * result, marks label as resumed and invokes fetchCookbookDetails again with this continuation
 * object.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCookbookDetailsContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchCookbookDetailsContinuation(SmakerService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCookbookDetails(0L, this);
    }
}
