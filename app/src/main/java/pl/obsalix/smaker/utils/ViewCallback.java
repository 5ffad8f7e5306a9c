/*
 * No-argument callback whose constructor code chooses how to act on a VisibilityAnimator target
 * with a stored value; every branch returns Unit.
 */
package pl.obsalix.smaker.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.obsalix.smaker.views.VisibilityAnimator;

public final class ViewCallback implements Function0<Object> {

    public final int action;
    public final VisibilityAnimator target;
    public final Object value;

    public ViewCallback(VisibilityAnimator c, Object onUpdate, int i) {
        action = i;
        target = c;
        value = onUpdate;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (action) {
            case 0: {
                VisibilityAnimator c = target;
                c.hide();
                // After hide runs, case 0 stores in the target's pendingAction a new callback with code 2,
                // which passes the same value to show when invoked.
                c.pendingAction = new ViewCallback(c, value, 2);
                obj = Unit.INSTANCE;
                return obj;
            }
            // Codes 1, 2 and any other code all behave the same way, handing value to the target's
            // show.
            case 1:
                target.show(value);
                obj = Unit.INSTANCE;
                return obj;
            default:
                target.show(value);
                obj = Unit.INSTANCE;
                return obj;
        }
    }
}
