/*
 * Callable that hands out a new, presized, empty ArrayList on each call.
 */
package app.core.collections;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArrayListSupplier implements Callable {
    public final int capacity;

    public ArrayListSupplier(int i) {
        this.capacity = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Capacity only presizes the storage, so each caller gets its own list.
        return new ArrayList(this.capacity);
    }
}
