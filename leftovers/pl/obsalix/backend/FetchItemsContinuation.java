/*
 * Holds the resume state that SmakerService.uploadOcrImage keeps between its suspension points.
 */
package pl.obsalix.backend;

public final class FetchItemsContinuation extends ze.c_2 {

    Object savedArg;
    int label;
    final SmakerService service;
    Object result;

    public FetchItemsContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption before uploadOcrImage is re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.uploadOcrImage(null, null, 0, 0, this);
    }
}
