/*
 * Schedules tasks on one Handler and tags each message with the worker itself, so dispose can
 * cancel every pending task of this worker at once. Other messages on the same Handler are left
 * alone, and each schedule call returns its ScheduledRunnable as the cancel handle.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledRunnable action = new ScheduledRunnable(handler, task);
        Message message = Message.obtain(handler, action);
        // Using the worker as the message token is what lets removeCallbacksAndMessages(this) in
        // dispose match these messages.
        message.obj = this;
        // toMillis truncates any sub-millisecond part of the delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        // Checked again after posting: if dispose ran between the first check and the send, its
        // removal may have missed this message, so the message is removed here.
        if (disposed) {
            handler.removeCallbacks(action);
            return EmptyDisposable.INSTANCE;
        }
        return action;
    }

    @Override
    public final void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
