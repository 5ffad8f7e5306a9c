/*
 * Continuation that stores its resume result, sets the sign bit of label, and then re-enters
 * DateSeparatorFlow.collect with itself and a null first argument. L$0 is not touched here.
 */
package pl.obsalix.smaker.notification.list;

import context.Completion;
import coroutines.Continuation2;

public final class NotificationListLoadContinuation extends Continuation2 {
    Object L$0;
    int label;
    Object result;

    final DateSeparatorFlow outer;

    public NotificationListLoadContinuation(DateSeparatorFlow $outer, Completion $completion) {
        super($completion);
        this.outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.collect(null, this);
    }

}
