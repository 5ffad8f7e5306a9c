/*
 * Holds the default main-thread scheduler: a HandlerScheduler over the main looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

final class MainThreadHolder {
    static final HandlerScheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
