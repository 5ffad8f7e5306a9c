/*
 * Carries the suspended state of SingleCookbookFetcher.fetchOne between suspensions.
 */
package pl.obsalix.backend.paging.cookbook;

import app.coroutines.Continuation2;

public final class CookbookFetchContinuation extends Continuation2 {
    Object savedState;
    int label;
    Object result;
    final SingleCookbookFetcher outer;

    public CookbookFetchContinuation(SingleCookbookFetcher source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entering with 0L and nulls works because the flagged label sends fetchOne to the
        // state saved in this object, not to its arguments.
        return this.outer.fetchOne(0L, null, null, null, this);
    }
}
