/*
 * Stand-in for ObjectBox's model.PropertyFlags on machines without its native library (Arm): the
 * property flags the generated MyObjectBox passes to ModelBuilder (same values as ObjectBox's).
 */
package io.objectbox.model;

public final class PropertyFlags {

    public static final int ID = 1;
    public static final int NON_PRIMITIVE_TYPE = 2;
    public static final int NOT_NULL = 4;
    public static final int INDEXED = 8;
    public static final int ID_SELF_ASSIGNABLE = 128;
    public static final int INDEX_PARTIAL_SKIP_ZERO = 512;
    public static final int VIRTUAL = 1024;

    private PropertyFlags() {
    }
}
