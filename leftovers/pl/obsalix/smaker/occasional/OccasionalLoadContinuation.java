/*
 * Continuation for AdInsertingFlow.collect. It stores the resume result, sets the sign bit of
 * label, and calls collect again with itself and a null first argument.
 */
package pl.obsalix.smaker.occasional;

import context.Completion;
import coroutines.Continuation2;

public final class OccasionalLoadContinuation extends Continuation2 {
    Object L$0;
    int label;
    Object result;

    final AdInsertingFlow outer;

    public OccasionalLoadContinuation(AdInsertingFlow $outer, Completion $completion) {
        super($completion);
        this.outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.collect(null, this);
    }
}
