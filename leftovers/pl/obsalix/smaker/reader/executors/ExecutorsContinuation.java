/*
 * Resumable state for a suspended ExecutorsFlowCollector.collect call; L$0, label and result carry
 * values across the suspension.
 */
package pl.obsalix.smaker.reader.executors;

import app.coroutines.Continuation;
import app.coroutines.Continuation2;

public final class ExecutorsContinuation extends Continuation2 {
    Object L$0;
    int label;
    Object result;
    final ExecutorsFlowCollector collector;

    public ExecutorsContinuation(ExecutorsFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // collect is re-entered with a null value, and the resumed outcome travels in result and
        // in the flagged label instead.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
