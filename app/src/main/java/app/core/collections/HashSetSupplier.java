/*
 * Enum singleton Callable that returns a new, empty HashSet on every call and never a shared one.
 */
package app.core.collections;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetSupplier implements Callable {
    INSTANCE;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new HashSet();
    }
}
