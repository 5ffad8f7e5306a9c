/*
 * Stand-in for ObjectBox's Property on machines without its native library (Arm): one property of
 * an entity. The in-memory Box reads and writes the entity field named `name` (a virtual property
 * is the target id of a ToOne), keeps the value at `ordinal` in its rows and converts it with
 * converterClass when one is given.
 */
package io.objectbox;

import io.objectbox.converter.PropertyConverter;

public class Property<ENTITY> {

    public final int ordinal;
    public final int id;
    public final String name;
    public final boolean isVirtual;
    @SuppressWarnings("rawtypes")
    public final Class<? extends PropertyConverter> converterClass;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, false, dbName, null, null);
    }

    @SuppressWarnings("rawtypes")
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    boolean isVirtual, String dbName, Class<? extends PropertyConverter> converterClass,
                    Class<?> customType) {
        this.ordinal = ordinal;
        this.id = id;
        this.name = name;
        this.isVirtual = isVirtual;
        this.converterClass = converterClass;
    }
}
