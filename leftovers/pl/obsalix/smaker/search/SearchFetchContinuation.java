/*
 * Continuation for MappedPagingFlow.fetch. It holds the spilled value, the label and the last
 * result between suspensions.
 */
package pl.obsalix.smaker.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchFetchContinuation extends ContinuationImpl {
    Object spilled;
    int label;
    Object result;
    final MappedPagingFlow outer;

    public SearchFetchContinuation(MappedPagingFlow outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits. It then re-enters fetch with this
        // object and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return outer.fetch(null, this);
    }
}
