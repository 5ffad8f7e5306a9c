/*
 * Holds suspended state for the static TraceUtils.traceSuspend, so it keeps no outer instance,
 * only a slot, label and result.
 */
package pl.obsalix.backend.utils;

public final class UtilsStaticContinuation extends ze.c_2 {
    Object L$0;
    int label;
    Object result;

    public UtilsStaticContinuation(ye.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null; this object alone carries the state.
        return TraceUtils.traceSuspend(null, null, this);
    }
}
