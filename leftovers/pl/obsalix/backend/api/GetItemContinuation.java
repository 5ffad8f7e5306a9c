/*
 * Holds the resume state that BackendApi.loadCookbooks keeps between its suspension points.
 */
package pl.obsalix.backend.api;

public final class GetItemContinuation extends ze.c_2 {

    int label;
    final BackendApi backendApi;
    Object result;

    public GetItemContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before loadCookbooks is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.loadCookbooks(0L, this);
    }
}
