/*
 * Continuation used when PagingDataTransformingCollector.emit suspends. It stores the resume value
 * in result and marks label, then calls emit again with itself so emit can resume from the saved
 * step.
 */
package pl.obsalix.smaker.reader.slider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    final /* synthetic */ PagingDataTransformingCollector this$0;
    int label;
    /**
     * Holds a value that must survive the suspension; emit reads it back when resumed.
     */
    Object spilledValue;
    Object result;

    public SuspendContinuation(PagingDataTransformingCollector pagingDataTransformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = pagingDataTransformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells emit() that it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null here, so the resumed call must take what it needs from label,
        // spilledValue and result.
        return this.this$0.emit(null, this);
    }
}
