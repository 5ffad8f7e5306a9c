/*
 * Holds the resume state that SmakerService.loadShoppingList keeps between its suspension points.
 */
package pl.obsalix.backend;

public final class LoadShoppingListContinuation extends ze.c_2 {

    int label;
    final SmakerService service;
    Object result;

    public LoadShoppingListContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; loadShoppingList is then re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.service.loadShoppingList(null, this);
    }
}
