/*
 * Holds the resume state that BackendApi.saveContentPreview keeps between its suspension points.
 */
package pl.obsalix.backend.api;

public final class ProcessContinuation extends ze.c_2 {

    int label;
    final BackendApi backendApi;
    Object result;

    public ProcessContinuation(BackendApi backendApi, ze.c_2 continuation) {
        super(continuation);
        this.backendApi = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; saveContentPreview is then re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.backendApi.saveContentPreview(null, null, this);
    }
}
