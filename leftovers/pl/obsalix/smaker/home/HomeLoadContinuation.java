/*
 * Continuation for a suspended collect on a CategoryPagingFlow. invokeSuspend saves the resume
 * result, sets the top bit of label while keeping its lower bits, and calls collect again with
 * this same object.
 */
package pl.obsalix.smaker.home;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class HomeLoadContinuation extends ContinuationImpl {
    final CategoryPagingFlow flow;

    public HomeLoadContinuation(CategoryPagingFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    Object spilledValue;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return flow.collect(null, this);
    }
}
