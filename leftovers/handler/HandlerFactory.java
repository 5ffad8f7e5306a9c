/*
 * Holds a pool of four worker threads made by ExecutorThreadFactory, a lock object and a volatile
 * slot for a main Handler. It also builds Handlers for a given Looper, made asynchronous where the
 * platform allows.
 */
package handler;

import app.compat.ApiCompat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.util3.Messages;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerFactory extends Messages {
    public final Object lock = new Object();
    /**
     * The pool is fixed at four threads, so any further tasks queue until a thread frees up.
     */
    public final ExecutorService executor =
            Executors.newFixedThreadPool(4, new ExecutorThreadFactory());
    /**
     * The field is volatile so that a handler assigned on one thread is visible to the others.
     */
    public volatile Handler mainHandler;

    public HandlerFactory() {
    }

    public static Handler createHandler(Looper looper) {
        Handler.Callback callback = null;
        // From API 28 the platform offers a public way to build async handlers, so ApiCompat
        // handles that case without reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiCompat.createAsyncHandler(looper);
        } else {
            try {
                Class[] parameterTypes = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                // The null callback and true flag match the (Looper, Handler.Callback, boolean)
                // constructor, whose boolean asks for asynchronous messages.
                Object[] initargs = {looper, callback, true};
                // Below API 28 the constructor is reached through reflection
                return (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                        .newInstance(initargs);
            } catch (NoSuchMethodException | InvocationTargetException | InstantiationException |
                     IllegalAccessException e) {
                // If reflection fails for any listed reason, a plain Handler on the same looper is
                // returned, so callers always get a handler, just without the async flag.
                Handler h = new Handler(looper);
                return h;
            }
        }
    }
}
