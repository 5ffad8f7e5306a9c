/*
 * Continuation for SmakerService.fetchRecipeDetails: when resumed it records the delivered value
 * in result, marks label as resumed and re-enters fetchRecipeDetails, passing this continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class FetchRecipeDetailsContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public FetchRecipeDetailsContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecipeDetails(0L, this);
    }
}
