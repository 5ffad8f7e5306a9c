/*
 * Closeable database contract covering queries, updates with bound arguments, raw SQL and
 * statement compilation. It also controls write-ahead logging and offers both exclusive and
 * non-exclusive transaction starts, plus a check for whether a transaction is open.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface SupportDatabase extends Closeable {
    int update(ContentValues values, Object[] bindArgs);

    void executeWithArgs(Object[] bindArgs);

    Cursor query(SupportSQLiteQuery query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void beginTransactionNonExclusive();

    boolean inTransaction();

    boolean isOpen();

    void execSQL(String sql);

    SupportSQLiteStatement compileStatement(String sql);

    boolean isWriteAheadLoggingEnabled();

    void disableWriteAheadLogging();

}
