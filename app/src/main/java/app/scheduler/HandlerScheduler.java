/*
 * Scheduler bound to a single Handler. Direct schedule posts a delayed ScheduledRunnable, and
 * createWorker hands out HandlerWorker instances that share the Handler but track cancellation
 * separately.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Each call makes a new worker, so disposing one worker never cancels another worker's
        // tasks.
        return new HandlerWorker(handler);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // Unlike in HandlerWorker, this message carries no token, so only the returned handle can
        // cancel it.
        handler.sendMessageDelayed(Message.obtain(handler, scheduled), unit.toMillis(delay));
        return scheduled;
    }

}
