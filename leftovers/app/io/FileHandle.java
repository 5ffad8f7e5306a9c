/*
 * Reference-counted file access: each newSource call registers an open stream, and close marks the
 * handle closed but calls doClose only when no streams are open. The lock guards openStreamCount
 * and closed. Subclasses supply positioned reads, the size and the actual close.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class FileHandle implements Closeable {
    public final ReentrantLock lock = new ReentrantLock();
    public int openStreamCount = 0;
    public boolean closed = false;

    public final ViewEffect newSource(long fileOffset) {
        lock.lock();
        try {
            if(closed) throw new IllegalStateException("closed");
            openStreamCount++;
        } finally {
            lock.unlock();
        }
        // The ViewEffect is built outside the lock, but the count has already been raised, so a
        // concurrent close sees the stream as open.
        return new ViewEffect(this, fileOffset);
    }

    @Override
    public final void close() {
        lock.lock();
        try {
            if (closed) return;
            closed = true;
            // While streams are still open, this close skips doClose.
            if (openStreamCount != 0) return;
        } finally {
            lock.unlock();
        }
        // Runs outside the lock, and this method reaches it at most once, since only the first
        // close gets past the closed check.
        doClose();
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if(closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }
        // protectedSize runs without the lock, so a close that happens after the check is not
        // excluded.
        return protectedSize();
    }

    public abstract void doClose();
    public abstract int readAt(long fileOffset, byte[] array, int arrayOffset, int byteCount);
    public abstract long protectedSize() throws IOException;
}
