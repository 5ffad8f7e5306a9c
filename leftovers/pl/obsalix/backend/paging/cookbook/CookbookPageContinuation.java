/*
 * Holds the suspended state of CookbookSearchSource.saveItems, keeping one saved object, the label
 * and the last result between suspensions.
 */
package pl.obsalix.backend.paging.cookbook;

import app.coroutines.Continuation2;

public final class CookbookPageContinuation extends Continuation2 {
    Object savedState;
    int label;
    Object result;
    final CookbookSearchSource outer;

    public CookbookPageContinuation(CookbookSearchSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so saveItems restores from this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveItems(null, this);
    }
}
