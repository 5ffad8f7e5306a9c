/*
 * Holds the suspended state of SyncPipeline.handle: one long and five object slots, a step label
 * and the resumed value, kept across suspension.
 */
package pl.obsalix.backend.sync;

public final class SyncBatchContinuation extends ze.c_2 {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final SyncPipeline this$0;

    public SyncBatchContinuation(SyncPipeline syncPipeline, ze.c_2 completion) {
        super(completion);
        this.this$0 = syncPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low step bits and sets the top bit before re-entering handle.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
