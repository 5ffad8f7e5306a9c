/*
 * Maps each key to a collection of values, backed by a HashMap, with most operations synchronized
 * on this instance. addValue creates a key's set on first use, a HashSet or a CopyOnWriteArraySet
 * depending on setType, so a repeated value is kept once per key. entrySet, keySet and values
 * return the backing map's live views, so iterating them is not covered by this lock.
 */
package multimap;

import model.Value;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MultiMap implements Map {
    public final HashMap map;
    public final SetType setType;

    public MultiMap(HashMap map, SetType setType) {
        this.map = map;
        this.setType = setType;
    }

    public final AbstractSet newSet() {
        int index = SetTypes.$SwitchMap$multimap$SetType[this.setType.ordinal()];
        // Code 1 yields a HashSet and 2 a CopyOnWriteArraySet; any other code, such as 0 for a
        // constant the switch table lacks, throws.
        if (index != 1) {
            if (index == 2) {
                return new CopyOnWriteArraySet();
            }
            throw new IllegalStateException("Unknown set type: " + this.setType);
        }
        return new HashSet();
    }

    @Override
    public final synchronized Collection get(Object key) {
        return (Collection) this.map.get(key);
    }

    @Override
    public final synchronized void clear() {
        this.map.clear();
    }

    @Override
    public final synchronized boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final synchronized boolean containsValue(Object obj) {
        return this.map.containsValue(obj);
    }

    public final synchronized void addValue(Integer key, Value value) {
        Collection orCreate = (Collection) this.map.get(key);
        if (orCreate == null) {
            // The new set is stored before the value is added, so the map holds the very instance
            // that receives it.
            orCreate = newSet();
            this.map.put(key, orCreate);
        }
        orCreate.add(value);
        orCreate.size();
    }

    @Override
    public final synchronized Set entrySet() {
        return this.map.entrySet();
    }

    @Override
    public final synchronized boolean equals(Object obj) {
        return this.map.equals(obj);
    }

    @Override
    public final synchronized int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final synchronized boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final synchronized Set keySet() {
        return this.map.keySet();
    }

    @Override
    public final Object put(Object k, Object value) {
        // The cast runs first, so a value that is not a Collection throws before the map changes.
        Collection collection = (Collection) value;
        Collection put;
        synchronized (this) {
            put = (Collection) this.map.put(k, collection);
        }
        return put;
    }

    @Override
    public final synchronized void putAll(Map map) {
        this.map.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        Collection remove;
        synchronized (this) {
            remove = (Collection) this.map.remove(obj);
        }
        return remove;
    }

    @Override
    public final synchronized int size() {
        return this.map.size();
    }

    @Override
    public final synchronized Collection values() {
        return this.map.values();
    }
}
