/*
 * Continuation object that holds a suspended executeRecaptcha call's progress, meaning its label,
 * two saved locals and the last result, so the call can resume.
 */
package pl.obsalix.smaker.utils;

import continuations.Continuation2;

import coroutines.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    int label;
    Object L$1;
    Object L$0;
    Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before executeRecaptcha is re-entered with this object as
        // its continuation and null for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return AppUiUtilsKt.executeRecaptcha(
                null, null, null, null, this);
    }

    public SuspendContinuation(Continuation2 completion) {
        super(completion);
    }
}
