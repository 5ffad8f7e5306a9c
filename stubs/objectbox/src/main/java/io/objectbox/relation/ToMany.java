/*
 * Stand-in for ObjectBox's relation.ToMany on machines without its native library (Arm), for a
 * ToMany backlinked through the targets' ToOne: a list of the targets whose ToOne points at the
 * source, loaded from the store on first use (empty for a new source, id 0). Added and removed
 * targets are tracked (not removals through the iterator, as in ObjectBox); applyChangesToDb
 * (also run by Box.put of the source) points an added target's ToOne at the source and a removed
 * one's at nothing, and puts the target.
 */
package io.objectbox.relation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;

public class ToMany<TARGET> extends AbstractList<TARGET> {

    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    // pending changes, in the order made (an object counts once, by identity)
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    @Override
    public synchronized void add(int index, TARGET target) {
        entities().add(index, target);
        removeSame(removed, target);
        removeSame(added, target);
        added.add(target);
        modCount++;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    /** Like ObjectBox's, the iterator is the loaded list's own: removing through it (removeIf) is not tracked. */
    @Override
    public Iterator<TARGET> iterator() {
        return entities().iterator();
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET target = entities().remove(index);
        removeSame(added, target);
        removeSame(removed, target);
        removed.add(target);
        modCount++;
        return target;
    }

    public synchronized TARGET removeById(long id) {
        List<TARGET> list = entities();
        for (int i = 0; i < list.size(); i++) {
            if (idOf(list.get(i)) == id) {
                return remove(i);
            }
        }
        return null;
    }

    @Override
    public int size() {
        return entities().size();
    }

    public void applyChangesToDb() {
        BoxStore store = ToOne.boxStoreOf(entity);
        store.runInTx(() -> apply(store));
    }

    public synchronized boolean internalCheckApplyToDbRequired() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** The stand-in applies the changes through the boxes; the cursors are not used. */
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        applyChangesToDb();
    }

    @SuppressWarnings("unchecked")
    private synchronized void apply(BoxStore store) {
        Box<TARGET> box = store.boxFor(relationInfo.targetInfo.getEntityClass());
        List<TARGET> toLink = new ArrayList<>(added);
        List<TARGET> toUnlink = new ArrayList<>(removed);
        added.clear();
        removed.clear();
        for (TARGET target : toLink) {
            ((ToOne<Object>) relationInfo.backlinkToOneGetter.getToOne(target)).setTarget(entity);
            box.put(target);
        }
        for (TARGET target : toUnlink) {
            relationInfo.backlinkToOneGetter.getToOne(target).setTarget(null);
            if (idOf(target) != 0) {
                box.put(target);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<TARGET> entities() {
        if (entities == null) {
            long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
            if (sourceId == 0) {
                entities = new ArrayList<>();
            } else {
                Box<TARGET> box = ToOne.boxStoreOf(entity).boxFor(relationInfo.targetInfo.getEntityClass());
                entities = new ArrayList<>(box.query()
                        .equal((Property<TARGET>) relationInfo.targetIdProperty, sourceId).build().find());
            }
        }
        return entities;
    }

    private static <X> void removeSame(List<X> list, X object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return;
            }
        }
    }

    private long idOf(TARGET target) {
        return relationInfo.targetInfo.getIdGetter().getId(target);
    }
}
