/*
 * Holds the suspended state of CommentPagingSource.deleteComment, keeping the comment id in
 * savedId across the suspension.
 */
package pl.obsalix.backend.paging.comment;

import app.coroutines.Continuation2;

public final class CommentQueryContinuation extends Continuation2 {
    long savedId;
    int label;
    Object result;
    final CommentPagingSource outer;

    public CommentQueryContinuation(CommentPagingSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets deleteComment treat this as a resume and continue
        // from savedId and label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.deleteComment(0L, this);
    }
}
