/*
 * Stand-in for ObjectBox's internal.IdGetter on machines without its native library (Arm): reads
 * an entity's id (the in-memory Box uses it to find the stored row).
 */
package io.objectbox.internal;

public interface IdGetter<T> {

    long getId(T object);
}
