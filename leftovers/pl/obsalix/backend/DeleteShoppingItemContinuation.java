/*
 * Continuation for SmakerService.deleteShoppingItem: on resume it keeps the delivered value in
 * result, marks label as resumed and invokes deleteShoppingItem again, handing over itself as the
 * continuation.
 */
package pl.obsalix.backend;

import app.coroutines.Continuation2;

public final class DeleteShoppingItemContinuation extends Continuation2 {
    int label;
    Object result;
    final SmakerService this$0;

    public DeleteShoppingItemContinuation(SmakerService service, Continuation2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteShoppingItem(0L, 0L, this);
    }
}
