/*
 * Holds the resume state that BackendApi.updateCookbook keeps between its suspension points,
 * including one saved long value.
 */
package pl.obsalix.backend.api;

public final class UpdateApiContinuation extends ze.c_2 {

    int label;
    final BackendApi backendApi;
    Object result;
    long savedLong;

    public UpdateApiContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before updateCookbook is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.updateCookbook(null, 0L, this);
    }
}
