/*
 * Stand-in for ObjectBox's Cursor on machines without its native library (Arm): the base class of
 * the generated cursors, with the fields and methods they use. The in-memory Box reads and writes
 * entities itself and never opens a cursor, so the native-style collect methods and
 * getRelationTargetCursor only exist for the generated code to compile: they throw if reached.
 */
package io.objectbox;

import java.io.Closeable;

public abstract class Cursor<T> implements Closeable {

    private static final String NO_NATIVE = "The ObjectBox stand-in has no native cursor";

    protected final long cursor;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        throw new UnsupportedOperationException(NO_NATIVE);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        throw new UnsupportedOperationException(NO_NATIVE);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        throw new UnsupportedOperationException(NO_NATIVE);
    }

    @Override
    public void close() {
    }
}
