/*
 * Runnable that, when run, passes its stored float, boxed, to the event's floatCallback.
 */
package ui.callbacks;

import app.functions2.UnaryFunction;

public final class FloatCallbackTask implements Runnable {

    public final ArticlesEvent event;

    public final float value;

    public FloatCallbackTask(ArticlesEvent articlesEvent, float value) {
        this.event = articlesEvent;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The callback is read when the task runs, not when it is built, and a null callback makes
        // the task do nothing.
        UnaryFunction unaryFunction = this.event.floatCallback;
        if (unaryFunction != null) {
            unaryFunction.invoke(Float.valueOf(this.value));
        }
    }
}
