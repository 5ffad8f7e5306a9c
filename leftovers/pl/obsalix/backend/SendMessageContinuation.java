/*
 * Holds the resume state that SmakerService.updateShoppingListItem keeps between its suspension
 * points.
 */
package pl.obsalix.backend;

public final class SendMessageContinuation extends ze.c_2 {

    int label;
    final SmakerService service;
    Object result;

    public SendMessageContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call before updateShoppingListItem is re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.updateShoppingListItem(0L, null, null, this);
    }
}
