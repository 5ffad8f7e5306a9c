/*
 * Holds the resume state that BackendApi.fetchShoppingLists keeps between its suspension points.
 */
package pl.obsalix.backend.api;

public final class LogoutApiContinuation extends ze.c_2 {

    int label;
    final BackendApi backendApi;
    Object result;

    public LogoutApiContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; fetchShoppingLists is then re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.fetchShoppingLists(this);
    }
}
