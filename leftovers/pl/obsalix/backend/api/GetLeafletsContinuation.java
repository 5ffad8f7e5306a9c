/*
 * Holds the resume state that ShoppingPaperApiClient.fetchShoppingGarreLix keeps between its
 * suspension points, with the client that owns the call.
 */
package pl.obsalix.backend.api;

public final class GetLeafletsContinuation extends ze.c_2 {

    int label;
    final ShoppingPaperApiClient shoppingPaperApiClient;
    Object result;

    public GetLeafletsContinuation(ShoppingPaperApiClient shoppingPaperApiClient, ze.c_2 continuation) {
        super(continuation);
        this.shoppingPaperApiClient = shoppingPaperApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; fetchShoppingGarreLix is then re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.shoppingPaperApiClient.fetchShoppingGarreLix(0, this);
    }
}
