/*
 * Resumable state for a suspended CommentItemFlow.collect call; L$0, label and result keep values
 * across the suspension.
 */
package pl.obsalix.smaker.reader.gallery;

import app.coroutines.Continuation;
import app.coroutines.Continuation2;

public final class GalleryContinuation extends Continuation2 {
    Object L$0;
    int label;
    Object result;
    final CommentItemFlow collector;

    public GalleryContinuation(CommentItemFlow collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // collect is re-entered with a null value and reads the resumed outcome from result and
        // from the flagged label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
