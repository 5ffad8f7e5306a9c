/*
 * Holds the resume state that BackendApi.createRecipe keeps between its suspension points,
 * including one saved value.
 */
package pl.obsalix.backend.api;

public final class SendRequestContinuation extends ze.c_2 {

    Object savedArg;
    int label;
    final BackendApi backendApi;
    Object result;

    public SendRequestContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before createRecipe is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.createRecipe(null, this);
    }
}
