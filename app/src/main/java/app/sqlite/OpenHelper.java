/*
 * Closeable helper that gives a writable database, its name and a write-ahead logging switch.
 */
package app.sqlite;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SupportDatabase getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
