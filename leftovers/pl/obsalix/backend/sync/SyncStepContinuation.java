/*
 * Holds the suspended state of SyncStage.handle: a long slot, an object slot, a step label and the
 * resumed value.
 */
package pl.obsalix.backend.sync;

public final class SyncStepContinuation extends ze.c_2 {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final SyncStage this$0;

    public SyncStepContinuation(SyncStage syncStage, ze.c_2 completion) {
        super(completion);
        this.this$0 = syncStage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the result argument, so only this object carries state back into handle.
        return this.this$0.handle(null, this);
    }
}
