/*
 * Stand-in for ObjectBox's internal.ToManyGetter on machines without its native library (Arm):
 * the type of the generated getters of an entity's ToMany, which RelationInfo takes.
 */
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE, TARGET> {

    List<TARGET> getToMany(SOURCE object);
}
