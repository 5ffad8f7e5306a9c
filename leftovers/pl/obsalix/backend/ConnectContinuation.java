/*
 * Holds the resume state that SmakerService.addToShoppingList keeps between its suspension points.
 */
package pl.obsalix.backend;

public final class ConnectContinuation extends ze.c_2 {

    int label;
    final SmakerService service;
    Object result;

    public ConnectContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before addToShoppingList is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.addToShoppingList(0L, null, this);
    }
}
