/*
 * Carries the suspended state of CookbookStorePagingSource.saveItems, so the call can continue
 * after the awaited work finishes.
 */
package pl.obsalix.backend.paging.cookbook;

import app.coroutines.Continuation2;

public final class CookbookLoadContinuation extends Continuation2 {
    Object savedState;
    int label;
    Object result;
    final CookbookStorePagingSource outer;

    public CookbookLoadContinuation(CookbookStorePagingSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry, so saveItems can read the awaited value from this
        // object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveItems(null, this);
    }
}
