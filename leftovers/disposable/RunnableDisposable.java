/*
 * Disposable built on AtomicDisposable whose toString reports the disposed state and the value
 * currently held.
 */
package disposable;

public final class RunnableDisposable extends AtomicDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }

    public RunnableDisposable(Object value) {
        super(value);
    }
}
