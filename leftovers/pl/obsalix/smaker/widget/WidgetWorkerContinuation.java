/*
 * Continuation that keeps a suspended WidgetWorker.doWork call's state and re-enters doWork on the
 * same worker when resumed.
 */
package pl.obsalix.smaker.widget;

import coroutines.ContinuationBase;

public final class WidgetWorkerContinuation extends ContinuationBase {
    int label;
    Object result;
    final WidgetWorker this$0;

    public WidgetWorkerContinuation(final WidgetWorker worker,
            final ContinuationBase completion) {
        super(completion);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before doWork is re-entered with this object, which marks
        // the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
