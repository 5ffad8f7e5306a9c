/*
 * Carries the suspended state of CookbookStorePagingSource.saveItems, so the call can continue
 * after the awaited work finishes.
 */
package pl.obsalix.backend.paging.cookbook;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CookbookLoadContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final CookbookStorePagingSource outer;

    public CookbookLoadContinuation(CookbookStorePagingSource source, kotlin.coroutines.Continuation continuation) {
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
