/*
 * Suspension state of SmakerService.fetchCookbookDetails: a resume keeps the incoming value in
 * result, marks label as resumed and invokes fetchCookbookDetails again with this continuation
 * object.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchCookbookDetailsContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchCookbookDetailsContinuation(SmakerService service, Continuation2 continuation) {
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
