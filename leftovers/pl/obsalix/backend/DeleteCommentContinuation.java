/*
 * Continuation for SmakerService.deleteComment: on resume it saves the delivered value in result,
 * marks label as resumed and calls deleteComment again, handing over itself.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class DeleteCommentContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public DeleteCommentContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteComment(null, 0, this);
    }
}
