/*
 * Continuation for SmakerService.removeItemsFromCookbooks: on resume it saves the delivered value
 * in result, sets the resumed bit on label and re-enters removeItemsFromCookbooks with itself; L$0
 * through L$3 keep four values across the suspension.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class RemoveItemsFromCookbooksContinuation extends Continuation2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SmakerService this$0;

    public RemoveItemsFromCookbooksContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeItemsFromCookbooks(null, null, this);
    }
}
