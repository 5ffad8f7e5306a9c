/*
 * Closeable, flushable destination that takes byteCount bytes from a Buffer2 and exposes a
 * TimeoutPolicy.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink2 extends Closeable, Flushable {
    void write(Buffer2 source, long byteCount);

    @Override
    void flush() throws IOException;

    TimeoutPolicy timeout();

    /**
     * close is redeclared without IOException, so callers need not catch it.
     */
    @Override
    void close();
}
