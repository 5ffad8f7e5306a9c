/*
 * Holds the resume state that SmakerService.saveContent keeps between its suspension points.
 */
package pl.obsalix.backend;

public final class FetchCountContinuation extends ze.c_2 {

    int label;
    final SmakerService service;
    Object result;

    public FetchCountContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; saveContent is then called again with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.service.saveContent(0L, null, this);
    }
}
