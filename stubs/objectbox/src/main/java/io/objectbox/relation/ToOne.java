/*
 * Stand-in for ObjectBox's relation.ToOne on machines without its native library (Arm): an
 * entity's link to one target, kept as the target's id (stored by Box.put in the source's virtual
 * target-id property) and the target object once set or loaded. getTarget loads the target from
 * the store the source is attached to (its __boxStore field); a target that is new (id 0) is put
 * by Box.put before the source.
 */
package io.objectbox.relation;

import java.lang.reflect.Field;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

public class ToOne<TARGET> {

    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        if (target != null && (targetId == 0 || idOf(target) == targetId)) {
            return target;
        }
        if (targetId == 0) {
            return null;
        }
        target = boxStoreOf(entity).boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        return target;
    }

    public long getTargetId() {
        if (targetId == 0 && target != null) {
            targetId = idOf(target);
        }
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
        if (target != null && idOf(target) != targetId) {
            target = null;
        }
    }

    void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target != null ? idOf(target) : 0;
    }

    public boolean internalRequiresPutTarget() {
        return target != null && idOf(target) == 0;
    }

    /** The stand-in puts the target through its box; the cursor is not used. */
    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        boxStoreOf(entity).boxFor(relationInfo.targetInfo.getEntityClass()).put(target);
        targetId = idOf(target);
    }

    private long idOf(TARGET object) {
        return relationInfo.targetInfo.getIdGetter().getId(object);
    }

    // The store an entity is attached to: its __boxStore field, set by Box.put, get and attach.
    static BoxStore boxStoreOf(Object entity) {
        BoxStore store = null;
        try {
            Field field = entity.getClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            store = (BoxStore) field.get(entity);
        } catch (ReflectiveOperationException ignored) {
            // no such field: the entity cannot be attached
        }
        if (store == null) {
            throw new IllegalStateException("Cannot resolve relation for detached objects, call box.attach(entity) beforehand.");
        }
        return store;
    }
}
