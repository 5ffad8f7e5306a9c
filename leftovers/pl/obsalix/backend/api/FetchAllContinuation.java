/*
 * Holds the resume state that BackendApi.uploadFile keeps between its suspension points, including
 * one saved value.
 */
package pl.obsalix.backend.api;

public final class FetchAllContinuation extends ze.c_2 {

    Object savedArg;
    int label;
    final BackendApi backendApi;
    Object result;

    public FetchAllContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before uploadFile is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.uploadFile(null, null, null, null, this);
    }
}
