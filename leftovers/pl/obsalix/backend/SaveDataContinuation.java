/*
 * Holds the resume state that SmakerService.fetchOcrTaskDetails keeps between its suspension
 * points.
 */
package pl.obsalix.backend;

public final class SaveDataContinuation extends ze.c_2 {

    Object savedArg;
    int label;
    final SmakerService service;
    Object result;

    public SaveDataContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call before fetchOcrTaskDetails is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchOcrTaskDetails(null, 0, this);
    }
}
