/*
 * Lazily created, process-wide holder of one HandlerFactory, plus a static d_2 built with the
 * argument 1.
 */
package handler;

import androidx.privacysandbox.ads.adservices.measurement.d_2;

import app.util3.Messages;

public final class DefaultExecutorHolder extends Messages {
    public static final d_2 defaultConfig = new d_2(1);
    public final HandlerFactory helper = new HandlerFactory();
    public static volatile DefaultExecutorHolder INSTANCE;

    public DefaultExecutorHolder() {
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * null check inside the lock stops two threads from creating separate instances.
     */
    public static DefaultExecutorHolder getInstance() {
        if (INSTANCE != null)
            return INSTANCE;
        synchronized (DefaultExecutorHolder.class) {
            if (INSTANCE == null) {
                INSTANCE = new DefaultExecutorHolder();
            }
        }
        return INSTANCE;
    }
}
