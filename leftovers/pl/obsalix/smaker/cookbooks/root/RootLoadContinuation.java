/*
 * Continuation for a suspended collect on a MappedPagingFlow. invokeSuspend stores the resume
 * result, marks label, and calls collect again with this same object, so collection continues from
 * the state kept here.
 */
package pl.obsalix.smaker.cookbooks.root;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class RootLoadContinuation extends ContinuationImpl {
    final MappedPagingFlow flow;

    public RootLoadContinuation(MappedPagingFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    Object spilledValue;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label (0x80000000) and keeps the lower bits, before this object is
        // handed back to collect.
        this.label |= 0x80000000;
        return flow.collect(null, this);
    }
}
