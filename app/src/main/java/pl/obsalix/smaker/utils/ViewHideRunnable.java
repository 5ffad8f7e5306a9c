/*
 * Runnable that clears the target's isAnimating flag, hides the target's view only for code 0, and
 * then invokes the function stored in the target's pendingAction field.
 */
package pl.obsalix.smaker.utils;

import android.view.View;

import kotlin.jvm.functions.Function0;

import pl.obsalix.smaker.views.VisibilityAnimator;

public final class ViewHideRunnable implements Runnable {

    public final int action;
    public final VisibilityAnimator target;

    public ViewHideRunnable(VisibilityAnimator c, int i) {
        action = i;
        target = c;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // pendingAction holds a callback when this runs, such as the one that
                // ViewCallback case 0 stores there.
                target.isAnimating = false;
                target.view.setVisibility(View.GONE);
                Function0<?> o = target.pendingAction;
                o.invoke();
                return;
            }
            default: {
                target.isAnimating = false;
                Function0<?> o2 = target.pendingAction;
                o2.invoke();
                return;
            }
        }
    }
}
