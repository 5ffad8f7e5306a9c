/*
 * Turns animator callbacks into touch events on a RecyclerView at one fixed point. A listener in
 * mode 0 sends a finger-up when its animation ends, and a listener in any other mode sends a
 * finger-down when its animation starts. Attaching one listener of each mode lets an animation
 * press and then release the list at (x, y) without real input.
 */
package pl.obsalix.smaker.shopping.root;

import android.animation.Animator;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class SyntheticTouchAnimatorListener implements Animator.AnimatorListener {
    /**
     * x and y are in the RecyclerView's own coordinates, as dispatchTouchEvent expects.
     */
    public final float x;
    public final float y;
    public final RecyclerView view;
    public final int mode;

    public SyntheticTouchAnimatorListener(float x, float y, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.x = x;
        this.y = y;
        this.view = recyclerView;
    }

    private final void placeholderA(Animator animator) {
    }

    private final void placeholderB(Animator animator) {
    }

    private final void placeholderC(Animator animator) {
    }

    private final void placeholderD(Animator animator) {
    }

    private final void placeholderE(Animator animator) {
    }

    private final void placeholderF(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                long uptimeMillis = SystemClock.uptimeMillis();
                // Action 1 is ACTION_UP; the down time and the event time are both the current
                // uptime, and meta state 0 means no modifier keys are held.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, this.x, this.y, 0);
                view.dispatchTouchEvent(obtain);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int i = this.mode;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                return;
            default:
                long uptimeMillis = SystemClock.uptimeMillis();
                // Action 0 is ACTION_DOWN, which starts a gesture that a later ACTION_UP at the
                // same point can complete.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, this.x, this.y, 0);
                view.dispatchTouchEvent(obtain);
                return;
        }
    }
}
