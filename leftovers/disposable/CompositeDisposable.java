/*
 * Holds a set of Disposable resources and disposes them together, exactly once. Every method
 * checks the volatile disposed flag first, then checks it again inside synchronized(this), so
 * calls racing with dispose see a consistent state. The set is created on the first add and
 * detached by dispose. After that, add disposes its argument at once.
 */
package disposable;

import container.DisposableContainer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

import proxy.Throwables;

import util.Preconditions;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public OpenHashSet disposables;
    /**
     * Read without the lock as a fast path; once set it never goes back to false.
     */
    public volatile boolean disposed;

    @Override
    public final boolean remove(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            // Rechecked because dispose may have run between the unlocked read and taking the
            // lock.
            if (this.disposed) {
                return false;
            }
            OpenHashSet openHashSet = this.disposables;
            if (openHashSet != null) {
                Object[] keys = openHashSet.keys;
                int mask = openHashSet.mask;
                // open addressing lookup with golden-ratio hash mixing
                int hashCode = disposable.hashCode() * -1640531527;
                int mixed = hashCode ^ (hashCode >>> 16);
                // Linear probing: start at the masked hash and step forward one slot at a time,
                // wrapping via the mask, until an equal key or an empty slot is found.
                int index = mixed & mask;
                Object current = keys[index];
                if (current != null) {
                    if (current.equals(disposable)) {
                        openHashSet.c(keys, index, mask);
                    } else {
                        Object next;
                        do {
                            index = (index + 1) & mask;
                            next = keys[index];
                            // An empty slot ends the probe chain, so the disposable is not in the
                            // set.
                            if (next == null) {
                                return false;
                            }
                        } while (!next.equals(disposable));
                        openHashSet.c(keys, index, mask);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // Only a disposable that was actually removed gets disposed; one that was not in the set,
        // or any argument after dispose, is left alone and false is returned.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable resource) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet openHashSet = this.disposables;
                    if (openHashSet == null) {
                        OpenHashSet openHashSet2 = new OpenHashSet();
                        // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, mask is 15
                        // and maxSize is 12.
                        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        openHashSet2.mask = capacity - 1;
                        openHashSet2.maxSize = (int) (0.75f * capacity);
                        openHashSet2.keys = new Object[capacity];
                        openHashSet = openHashSet2;
                        this.disposables = openHashSet2;
                    }
                    openHashSet.add(resource);
                    return true;
                }
            }
        }
        // Reached once disposed: the resource is disposed instead of stored, so nothing added late
        // is kept.
        resource.dispose();
        return false;
    }

    public final int size() {
        OpenHashSet openHashSet;
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed || (openHashSet = this.disposables) == null) {
                return 0;
            }
            return openHashSet.size;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet openHashSet2;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The set is detached under the lock and its members are disposed outside it, so their
            // dispose code never runs while holding this monitor.
            this.disposed = true;
            openHashSet2 = this.disposables;
            this.disposables = null;
        }
        if (openHashSet2 != null) {
            List list = null;
            // Walks the raw slot array; empty slots are null and fail the instanceof test.
            for (Object resource : openHashSet2.keys) {
                if (resource instanceof Disposable) {
                    try {
                        ((Disposable) resource).dispose();
                    } catch (Throwable error) {
                        // A caught error goes through throwIfFatal and is then collected, and the
                        // loop goes on so one failing member does not stop the rest.
                        Throwables.throwIfFatal(error);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(error);
                    }
                }
            }
            if (list != null) {
                // A single error is rethrown via wrapOrThrow; two or more are thrown together as a
                // CompositeException.
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }
}
