/*
 * Suspension state of SmakerService.fetchCookbook: a resume saves the incoming value in result,
 * flags label as resumed and invokes fetchCookbook again, handing over this continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchCookbookContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchCookbookContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCookbook(0L, this);
    }
}
