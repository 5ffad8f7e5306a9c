/*
 * Keeps the suspended state of RecipePagingSource.removeRecipe, so the call can continue where it
 * stopped.
 */
package pl.obsalix.backend.paging.recipe;

import app.coroutines.Continuation2;

public final class RecipePageContinuation extends Continuation2 {
    Object savedState;
    int label;
    Object result;
    final RecipePagingSource outer;

    public RecipePageContinuation(RecipePagingSource source, Continuation2 continuation) {
        super(continuation);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // removeRecipe is re-entered through this object, which carries savedState, label and the
        // awaited result.
        return this.outer.removeRecipe(null, this);
    }
}
