/*
 * Coroutine scope that either wraps a context passed to it or builds its own from a new job joined
 * to DispatcherHolder.dispatcher. The mode field records which constructor ran. It affects only
 * toString, because getCoroutineContext returns the stored context in both modes.
 */
package pl.obsalix.smaker.dialog;

import coroutines.CoroutineContext;
import dispatchers.DispatcherHolder;
import app.helpers.Helpers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.y1_2;
import scheduling.DefaultDispatcher;

@SuppressWarnings("WeakerAccess")
public final class DialogCoroutineScope implements CoroutineScope {
    // 0: context built by the no-argument constructor, 1: context passed in
    public final int mode;
    public final CoroutineContext context;

    @SuppressWarnings("WeakerAccess")
    public DialogCoroutineScope(CoroutineContext context) {
        this.mode = 1;
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        switch (mode) {
            case 0:
                return this.context;
            default:
                return this.context;
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public String toString() {
        switch (mode) {
            case 1:
                // Only scopes built from a passed-in context print their context; a scope from the
                // no-argument constructor falls back to Object.toString.
                return "CoroutineScope(coroutineContext=" + this.context + ')';
            default:
                return super.toString();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public DialogCoroutineScope() {
        this.mode = 0;
        // Each no-argument scope gets its own job from g0_2.d(), which Helpers.plusContext merges
        // with the shared DispatcherHolder.dispatcher.
        y1_2 job = g0_2.d();
        DefaultDispatcher defaultDispatcher = p0.a;
        this.context = Helpers.plusContext(job, DispatcherHolder.dispatcher);
    }
}
