/*
 * Runnable that clears the target's e flag, hides the target's f view only for code 0, and then
 * invokes the function stored in the target's a field.
 */
package pl.obsalix.smaker.utils;

import android.view.View;

import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.functions2.NullaryFunction;

public final class ViewHideRunnable implements Runnable {

    public final int action;
    public final w_2 target;

    public ViewHideRunnable(w_2 c, int i) {
        action = i;
        target = c;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // f must be a ConstraintLayout or the cast throws, and a must hold a
                // NullaryFunction when this runs, such as the callback that ViewCallback case 0
                // stores there.
                target.e = false;
                ((ConstraintLayout) target.f).setVisibility(View.GONE);
                NullaryFunction o = (NullaryFunction) target.a;
                o.invoke();
                return;
            }
            default: {
                target.e = false;
                NullaryFunction o2 = (NullaryFunction) target.a;
                o2.invoke();
                return;
            }
        }
    }
}
