/*
 * Closeable source that reads into a Buffer2 given a byteCount, returning a long, and exposes a
 * TimeoutPolicy.
 */
package app.io;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    TimeoutPolicy timeout();
}
