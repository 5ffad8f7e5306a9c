/*
 * Wraps a ViewBindings delegate so that its get() result is produced once and then shared. of()
 * returns a ScopedProvider unchanged and otherwise builds one whose cache starts at the
 * UNINITIALIZED marker. get() takes the lock only while the cache still holds that marker, then
 * stores the result and releases the delegate.
 */
package di;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ViewBindings delegate;
    public volatile Object cache;

    public static Provider of(ViewBindings delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.cache = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    // Double-checked locking: the delegate is asked once, then the result is cached and the delegate dropped.
    @Override
    public final Object get() {
        Object result = this.cache;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.cache;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object currentResult = this.cache;
                    // The lock is reentrant, so the delegate may re-enter this provider on the
                    // same thread and fill the cache first; a differing second result is rejected.
                    if (currentResult != UNINITIALIZED && currentResult != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentResult + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.cache = result;
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
