/*
 * Closeable statement that binds long, blob, null, string or double values to parameter positions
 * by index.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqlStatement extends Closeable {
    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void bindString(int index, String value);

    void bindDouble(int index, double value);
}
