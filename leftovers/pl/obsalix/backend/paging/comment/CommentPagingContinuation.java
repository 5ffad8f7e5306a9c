/*
 * Holds the suspended state of CommentPagingSource.postComment and re-enters postComment when
 * resumed.
 */
package pl.obsalix.backend.paging.comment;

import app.coroutines.Continuation2;

public final class CommentPagingContinuation extends Continuation2 {
    Object savedState;
    int label;
    Object result;
    final CommentPagingSource outer;

    public CommentPagingContinuation(CommentPagingSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resume, so postComment restores its state
        // from this object rather than from its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.postComment(null, null, null, this);
    }
}
