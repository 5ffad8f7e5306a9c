/*
 * Continuation for SmakerService.fetchMealPlan: when resumed it records the delivered value in
 * result, sets the resumed bit on label and re-enters fetchMealPlan, passing itself.
 */
package pl.obsalix.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMealPlanContinuation extends ContinuationImpl {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchMealPlanContinuation(SmakerService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchMealPlan(null, null, this);
    }
}
