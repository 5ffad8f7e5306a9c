/*
 * Wraps a task posted to a Handler so it can cancel itself by removing itself as a callback. Any
 * Throwable the task throws goes to RxJavaPlugins.onError instead of propagating out of the Handler.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;
    private volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Removal only affects a message that is still pending, and once the task has run there is
        // nothing left to remove.
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
