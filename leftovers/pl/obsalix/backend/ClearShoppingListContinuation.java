/*
 * Continuation object for SmakerService.clearShoppingList: when the coroutine resumes, it saves
 * the incoming value in result, sets the resumed flag on label and re-enters clearShoppingList,
 * passing itself.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class ClearShoppingListContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public ClearShoppingListContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearShoppingList(0L, this);
    }
}
