/*
 * Coroutine scope that either wraps a context passed to it or builds its own from a new job joined
 * to the main dispatcher. The mode field records which constructor ran. It affects only
 * toString, because getCoroutineContext returns the stored context in both modes.
 */
package pl.obsalix.smaker.dialog;

import kotlin.coroutines.CoroutineContext;
import app.helpers.Helpers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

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
        // Each no-argument scope gets its own supervisor job, which Helpers.plusContext merges
        // with the main dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.context = Helpers.plusContext(job, Dispatchers.getMain());
    }
}
