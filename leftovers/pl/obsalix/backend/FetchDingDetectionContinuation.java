/*
 * Continuation for SmakerService.fetchDingDetection: on resume it stores the delivered value in
 * result, marks label as resumed and calls fetchDingDetection again, handing over itself.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchDingDetectionContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchDingDetectionContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDingDetection(this);
    }
}
