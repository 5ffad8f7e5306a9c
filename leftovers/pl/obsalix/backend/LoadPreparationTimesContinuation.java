/*
 * Continuation for SmakerService.loadPreparationTimes: on resume it keeps the delivered value in
 * result, flags label as resumed and invokes loadPreparationTimes again, handing over this
 * continuation object.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class LoadPreparationTimesContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public LoadPreparationTimesContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPreparationTimes(this);
    }
}
