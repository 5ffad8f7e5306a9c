/*
 * Stand-in for ObjectBox's internal.ToOneGetter on machines without its native library (Arm):
 * returns an entity's ToOne of a relation (ToMany uses it to link and unlink backlinked targets).
 */
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE, TARGET> {

    ToOne<TARGET> getToOne(SOURCE object);
}
