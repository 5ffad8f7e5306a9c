/*
 * Continuation for SmakerService.fetchMealPlan: when resumed it records the delivered value in
 * result, sets the resumed bit on label and re-enters fetchMealPlan, passing itself.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchMealPlanContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchMealPlanContinuation(SmakerService service, Continuation2 continuation) {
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
