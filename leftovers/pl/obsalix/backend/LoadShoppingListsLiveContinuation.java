/*
 * Continuation for SmakerService.loadShoppingListsLive: when resumed it records the delivered
 * value in result, sets the resumed bit on label and calls loadShoppingListsLive again with this
 * object as continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class LoadShoppingListsLiveContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public LoadShoppingListsLiveContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadShoppingListsLive(this);
    }
}
