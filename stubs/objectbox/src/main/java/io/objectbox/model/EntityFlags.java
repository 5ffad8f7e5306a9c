/*
 * Stand-in for ObjectBox's model.EntityFlags on machines without its native library (Arm): the
 * entity flag the generated MyObjectBox passes to ModelBuilder (same value as ObjectBox's).
 */
package io.objectbox.model;

public final class EntityFlags {

    public static final int USE_NO_ARG_CONSTRUCTOR = 1;

    private EntityFlags() {
    }
}
