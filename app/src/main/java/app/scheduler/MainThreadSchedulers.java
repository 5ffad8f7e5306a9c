/*
 * Holds one HandlerScheduler, read once during class initialization from MainThreadHolder.DEFAULT,
 * and getMainThread returns that shared instance.
 */
package app.scheduler;

import io.reactivex.internal.util.ExceptionHelper;

public abstract class MainThreadSchedulers {
    public static final HandlerScheduler mainThread;

    static {
        HandlerScheduler androidUiThread = null;
        try {
            androidUiThread = MainThreadHolder.DEFAULT;
            // A null default makes class initialization fail, and this NullPointerException goes
            // through ExceptionHelper.wrapOrThrow like any other failure.
            if (androidUiThread == null) throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable t) {
            throw ExceptionHelper.wrapOrThrow(t);
        }
        mainThread = androidUiThread;
    }

    public static HandlerScheduler getMainThread() {
        HandlerScheduler scheduler = mainThread;
        if (scheduler == null) throw new NullPointerException("scheduler == null");
        return scheduler;
    }
}
