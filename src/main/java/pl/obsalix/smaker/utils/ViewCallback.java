/*
 * No-argument callback whose constructor code chooses how to act on a w_2 target with a stored
 * value; every branch returns ue.x_2.a.
 */
package pl.obsalix.smaker.utils;

import androidx.appcompat.widget.w_2;

import app.functions2.NullaryFunction;

public final class ViewCallback implements NullaryFunction {

    public final int action;
    public final w_2 target;
    public final Object value;

    public ViewCallback(w_2 c, Object onUpdate, int i) {
        action = i;
        target = c;
        value = onUpdate;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (action) {
            case 0: {
                w_2 c = target;
                c.g();
                // After g runs, case 0 stores in the target's a field a new callback with code 2,
                // which passes the same value to d when invoked.
                c.a = new ViewCallback(c, value, 2);
                obj = ue.x_2.a;
                return obj;
            }
            // Codes 1, 2 and any other code all behave the same way, handing value to the target's
            // d.
            case 1:
                target.d(value);
                obj = ue.x_2.a;
                return obj;
            default:
                target.d(value);
                obj = ue.x_2.a;
                return obj;
        }
    }
}
