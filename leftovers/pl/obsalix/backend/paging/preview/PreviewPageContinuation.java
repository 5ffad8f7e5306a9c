/*
 * Keeps the label, one saved object and the last result for a suspended
 * CollectionPagingSource.remove, then re-enters remove when resumed.
 */
package pl.obsalix.backend.paging.preview;

import app.coroutines.Continuation2;

public final class PreviewPageContinuation extends Continuation2 {
    Object savedState;
    int label;
    Object result;
    final CollectionPagingSource outer;

    public PreviewPageContinuation(CollectionPagingSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells remove that this is a resume and not a first call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.remove(null, this);
    }
}
