/*
 * Continuation for SmakerService.deleteContent: when resumed it saves the delivered value in
 * result, flags label as resumed and calls deleteContent again, passing itself along.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class DeleteContentContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public DeleteContentContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteContent(null, this);
    }
}
