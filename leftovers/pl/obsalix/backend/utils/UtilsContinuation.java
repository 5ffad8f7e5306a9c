/*
 * Holds the suspended state of SyncDiffer.diffAndApply: one object slot, a step label and the
 * resumed value.
 */
package pl.obsalix.backend.utils;

public final class UtilsContinuation extends ze.c_2 {
    Object L$0;
    int label;
    Object result;
    final SyncDiffer this$0;

    public UtilsContinuation(SyncDiffer syncDiffer, ze.c_2 completion) {
        super(completion);
        this.this$0 = syncDiffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the step bits and sets the top bit before re-entering diffAndApply.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.diffAndApply(this);
    }
}
