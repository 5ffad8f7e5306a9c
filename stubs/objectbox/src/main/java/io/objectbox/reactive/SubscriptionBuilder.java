/*
 * Stand-in for ObjectBox's reactive.SubscriptionBuilder on machines without its native library
 * (Arm): observer(o) registers o for the data's changes and hands it the current data at once;
 * later data is delivered on the thread that ends the writing transaction (ObjectBox uses a
 * background thread).
 */
package io.objectbox.reactive;

import java.util.function.Function;
import java.util.function.Supplier;

public class SubscriptionBuilder<T> {

    private final Supplier<T> data;
    private final Function<Runnable, DataSubscription> onChange;

    /** data: reads the current data; onChange: runs its argument on each change until cancelled. */
    public SubscriptionBuilder(Supplier<T> data, Function<Runnable, DataSubscription> onChange) {
        this.data = data;
        this.onChange = onChange;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Runnable publish = () -> observer.onData(data.get());
        DataSubscription subscription = onChange.apply(publish);
        publish.run();
        return subscription;
    }
}
