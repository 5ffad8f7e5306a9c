/*
 * Holds the resume state that BackendApi.fetchItems keeps between its suspension points.
 */
package pl.obsalix.backend.api;

public final class FetchListContinuation extends ze.c_2 {

    int label;
    final BackendApi backendApi;
    Object result;

    public FetchListContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before fetchItems is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.fetchItems(0L, null, this);
    }
}
