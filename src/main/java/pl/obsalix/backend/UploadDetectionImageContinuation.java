/*
 * Continuation for SmakerService.uploadDetectionImage: when resumed it records the delivered value
 * in result, flags label as resumed and calls uploadDetectionImage again, passing itself as the
 * continuation.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadDetectionImageContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SmakerService this$0;

    public UploadDetectionImageContinuation(SmakerService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadDetectionImage(null, this);
    }
}
