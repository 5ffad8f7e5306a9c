/*
 * Keeps the suspended state of RecipePagingSource.removeRecipe, so the call can continue where it
 * stopped.
 */
package pl.obsalix.backend.paging.recipe;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecipePageContinuation extends ContinuationImpl {
    Object savedState;
    int label;
    Object result;
    final RecipePagingSource outer;

    public RecipePageContinuation(RecipePagingSource source, kotlin.coroutines.Continuation continuation) {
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
