/*
 * Holds the suspended state of CommentPagingSource.deleteComment, keeping the comment id in
 * savedId across the suspension.
 */
package pl.obsalix.backend.paging.comment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommentQueryContinuation extends ContinuationImpl {
    long savedId;
    int label;
    Object result;
    final CommentPagingSource outer;

    public CommentQueryContinuation(CommentPagingSource source, kotlin.coroutines.Continuation continuation) {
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
