/*
 * Holds the resume state that SmakerService.loadComments keeps between its suspension points,
 * including two saved values.
 */
package pl.obsalix.backend;

public final class MergeContinuation extends ze.c_2 {

    Object savedArg0;
    Object savedArg1;
    int label;
    final SmakerService service;
    Object result;

    public MergeContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption before loadComments is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.service.loadComments(null, null, null, null, this);
    }
}
