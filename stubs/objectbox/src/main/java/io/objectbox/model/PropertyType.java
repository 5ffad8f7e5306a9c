/*
 * Stand-in for ObjectBox's model.PropertyType on machines without its native library (Arm): the
 * property types the generated MyObjectBox passes to ModelBuilder (same values as ObjectBox's).
 */
package io.objectbox.model;

public final class PropertyType {

    public static final short Bool = 1;
    public static final short Long = 6;
    public static final short String = 9;
    public static final short Relation = 11;

    private PropertyType() {
    }
}
