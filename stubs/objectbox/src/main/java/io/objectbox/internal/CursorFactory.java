/*
 * Stand-in for ObjectBox's internal.CursorFactory on machines without its native library (Arm):
 * the type of the generated infos' cursor factories. The in-memory store never opens a cursor.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {

    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
