/*
 * Continuation for SmakerService.detectFromUrl: on resume it stores the delivered value in result,
 * flags label as resumed and re-enters detectFromUrl, handing over itself.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetectFromUrlContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SmakerService this$0;

    public DetectFromUrlContinuation(SmakerService service, kotlin.coroutines.Continuation continuation) {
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
