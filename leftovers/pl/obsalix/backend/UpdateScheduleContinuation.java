/*
 * Continuation for SmakerService.updateSchedule: on resume it stores the delivered value in
 * result, sets the resumed bit on label and re-enters updateSchedule, handing over itself as the
 * continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class UpdateScheduleContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public UpdateScheduleContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSchedule(null, null, false, null, this);
    }
}
