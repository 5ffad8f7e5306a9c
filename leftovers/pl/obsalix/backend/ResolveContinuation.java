/*
 * Holds the resume state that SmakerService.resolve keeps between its suspension points.
 */
package pl.obsalix.backend;

public final class ResolveContinuation extends ze.c_2 {

    int label;
    final SmakerService service;
    Object result;

    public ResolveContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; resolve is then called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.resolve(null, this);
    }
}
