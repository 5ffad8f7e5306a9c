/*
 * Suspension state for SmakerService.planContent: each resume saves the incoming value in
 * result, sets the resumed flag on label and re-enters planContent with this continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class PlanContentContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public PlanContentContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.planContent(null, null, this);
    }
}
