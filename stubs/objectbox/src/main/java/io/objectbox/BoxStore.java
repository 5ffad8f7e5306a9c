/*
 * Stand-in for ObjectBox's BoxStore on machines without its native library (Arm): an in-memory
 * store of the entities registered by BoxStoreBuilder. boxFor gives each entity's Box; runInTx and
 * callInTx run their block while holding the store's write lock (one writer at a time, nested
 * calls join the running transaction), and when the outermost one ends the query subscriptions of
 * the boxes written in it are notified. Writes are not rolled back when a block throws.
 */
package io.objectbox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class BoxStore {

    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    // boxes written in the running transaction (guarded by writeLock)
    private final Set<Box<?>> changedBoxes = new LinkedHashSet<>();

    BoxStore(List<EntityInfo<?>> entityInfos) {
        for (EntityInfo<?> info : entityInfos) {
            this.entityInfos.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info));
    }

    public void runInTx(Runnable body) {
        begin();
        try {
            body.run();
        } finally {
            end();
        }
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        begin();
        try {
            return callable.call();
        } finally {
            end();
        }
    }

    void begin() {
        writeLock.lock();
    }

    void changed(Box<?> box) {
        changedBoxes.add(box);
    }

    void end() {
        List<Box<?>> toPublish = null;
        if (writeLock.getHoldCount() == 1 && !changedBoxes.isEmpty()) {
            toPublish = new ArrayList<>(changedBoxes);
            changedBoxes.clear();
        }
        writeLock.unlock();
        if (toPublish != null) {
            for (Box<?> box : toPublish) {
                box.publish();
            }
        }
    }
}
