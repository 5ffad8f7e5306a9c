/*
 * Continuation for DataSynchronizer.runSync: when resumed it records the delivered value in
 * result, marks label as resumed and re-enters runSync with itself; L$0 keeps a value across the
 * suspension.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class RunSyncContinuation extends Continuation2 {
    Object L$0;
    int label;
    Object result;
    final DataSynchronizer this$0;

    public RunSyncContinuation(DataSynchronizer dataSynchronizer, Continuation2 continuation) {
        super(continuation);
        this.this$0 = dataSynchronizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSync(this);
    }
}
