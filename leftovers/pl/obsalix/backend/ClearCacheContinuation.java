/*
 * Holds the resume state that SmakerService.loadWidgetRecipe keeps between its suspension points.
 */
package pl.obsalix.backend;

public final class ClearCacheContinuation extends ze.c_2 {

    int label;
    final SmakerService service;
    Object result;

    public ClearCacheContinuation(SmakerService service, ze.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumption; loadWidgetRecipe is then re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.service.loadWidgetRecipe(this);
    }
}
