/*
 * Continuation that stores the incoming result and a label, and on resume calls
 * SeparatedPagingFlow.collect again, passing itself as the continuation.
 */
package pl.obsalix.smaker.latest;

import app.context.Continuation;
import app.coroutines.Continuation2;

public final class LatestRecipesContinuation extends Continuation2 {
    public LatestRecipesContinuation(SeparatedPagingFlow separatedPagingFlow, Continuation continuation) {
        super(continuation);
        this.flow = separatedPagingFlow;
    }

    final SeparatedPagingFlow flow;
    Object savedState;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit sets bit 31 but keeps the low bits, so label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
