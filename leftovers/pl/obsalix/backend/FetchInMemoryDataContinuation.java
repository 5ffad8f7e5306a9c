/*
 * Suspension state for SmakerService.fetchInMemoryData: each resume stores the incoming value in
 * result, flags label as resumed and calls fetchInMemoryData again; L$0 and L$1 keep values across
 * the suspension.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchInMemoryDataContinuation extends Continuation2 {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SmakerService this$0;

    public FetchInMemoryDataContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchInMemoryData(null, this);
    }
}
