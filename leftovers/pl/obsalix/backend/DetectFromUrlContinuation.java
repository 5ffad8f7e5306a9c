/*
 * Continuation for SmakerService.detectFromUrl: on resume it stores the delivered value in result,
 * flags label as resumed and re-enters detectFromUrl, handing over itself.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class DetectFromUrlContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public DetectFromUrlContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.detectFromUrl(null, this);
    }
}
