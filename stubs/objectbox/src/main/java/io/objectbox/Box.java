/*
 * Stand-in for ObjectBox's Box on machines without its native library (Arm): keeps one entity
 * type in memory as rows of property values (by Property.ordinal), read from and written to the
 * entity's fields by reflection, so every get returns a new object as ObjectBox does. put assigns
 * the next id (1, 2, ...) to an object whose id is 0 and writes it back, keeps an assigned id as
 * given, first puts a new ToOne target and stores its id in the virtual target-id property, and
 * then applies the object's pending ToMany changes. Properties with a converter are stored in
 * their database form. Writes run in the store's transaction and notify query subscriptions.
 */
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Property<T>[] properties;
    // per property: its field, or for a virtual target-id property the ToOne field (name minus "Id")
    private final Field[] fields;
    @SuppressWarnings("rawtypes")
    private final PropertyConverter[] converters;
    private final Field idField;
    private final Field boxStoreField;
    private final List<Field> toManyFields = new ArrayList<>();
    private final Constructor<T> constructor;
    /**
     * Rows live only in this map, so stored objects last only as long as this Box and its
     * BoxStore, unlike ObjectBox, which writes them to a database file.
     */
    private final TreeMap<Long, Object[]> rows = new TreeMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        Class<T> type = info.getEntityClass();
        properties = info.getAllProperties();
        fields = new Field[properties.length];
        converters = new PropertyConverter[properties.length];
        try {
            for (int i = 0; i < properties.length; i++) {
                Property<T> property = properties[i];
                String fieldName = property.isVirtual
                        ? property.name.substring(0, property.name.length() - 2) : property.name;
                fields[i] = accessible(type.getDeclaredField(fieldName));
                if (property.converterClass != null) {
                    converters[i] = property.converterClass.getDeclaredConstructor().newInstance();
                }
            }
            idField = accessible(type.getDeclaredField(info.getIdProperty().name));
            Field storeField = null;
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == ToMany.class) {
                    toManyFields.add(accessible(field));
                } else if (field.getName().equals("__boxStore")) {
                    storeField = accessible(field);
                }
            }
            boxStoreField = storeField;
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map entity " + type.getName(), e);
        }
    }

    public T get(long id) {
        Object[] row;
        synchronized (rows) {
            row = rows.get(id);
        }
        return row != null ? toEntity(row) : null;
    }

    public long count() {
        synchronized (rows) {
            return rows.size();
        }
    }

    public List<T> getAll() {
        return internalFind(row -> true, null);
    }

    @SuppressWarnings("unchecked")
    public long put(T entity) {
        store.begin();
        try {
            Object[] row = new Object[properties.length];
            for (int i = 0; i < properties.length; i++) {
                Property<T> property = properties[i];
                Object value = read(fields[i], entity);
                if (property.isVirtual) {
                    ToOne<Object> toOne = (ToOne<Object>) value;
                    if (toOne.internalRequiresPutTarget()) {
                        Object target = toOne.getTarget();
                        store.boxFor((Class<Object>) target.getClass()).put(target);
                    }
                    value = toOne.getTargetId();
                } else if (converters[i] != null) {
                    value = converters[i].convertToDatabaseValue(value);
                }
                row[property.ordinal] = value;
            }
            long id = info.getIdGetter().getId(entity);
            synchronized (rows) {
                if (id == 0) {
                    id = ++lastId;
                } else {
                    lastId = Math.max(lastId, id);
                }
                row[info.getIdProperty().ordinal] = id;
                rows.put(id, row);
            }
            write(idField, entity, id);
            attach(entity);
            for (Field field : toManyFields) {
                ToMany<?> toMany = (ToMany<?>) read(field, entity);
                if (toMany != null && toMany.internalCheckApplyToDbRequired()) {
                    toMany.applyChangesToDb();
                }
            }
            store.changed(this);
            return id;
        } finally {
            store.end();
        }
    }

    public void put(Collection<T> entities) {
        store.begin();
        try {
            for (T entity : entities) {
                put(entity);
            }
        } finally {
            store.end();
        }
    }

    public boolean remove(long id) {
        store.begin();
        try {
            boolean removed;
            synchronized (rows) {
                removed = rows.remove(id) != null;
            }
            if (removed) {
                store.changed(this);
            }
            return removed;
        } finally {
            store.end();
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        store.begin();
        try {
            for (T entity : new ArrayList<>(entities)) {
                remove(entity);
            }
        } finally {
            store.end();
        }
    }

    public void removeAll() {
        store.begin();
        try {
            synchronized (rows) {
                rows.clear();
            }
            store.changed(this);
        } finally {
            store.end();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public void attach(T entity) {
        if (boxStoreField != null) {
            write(boxStoreField, entity, store);
        }
    }

    /**
     * Stand-in only, for Query: the stored objects whose row (values by Property.ordinal) passes
     * filter, by id or sorted by order.
     */
    public List<T> internalFind(Predicate<Object[]> filter, Comparator<Object[]> order) {
        List<Object[]> found = new ArrayList<>();
        synchronized (rows) {
            for (Object[] row : rows.values()) {
                if (filter.test(row)) {
                    found.add(row);
                }
            }
        }
        if (order != null) {
            found.sort(order);
        }
        List<T> result = new ArrayList<>(found.size());
        for (Object[] row : found) {
            result.add(toEntity(row));
        }
        return result;
    }

    /**
     * Stand-in only, for query subscriptions: runs observer after each transaction that wrote
     * this box, until the returned subscription is cancelled.
     */
    public DataSubscription internalObserve(Runnable observer) {
        observers.add(observer);
        return () -> observers.remove(observer);
    }

    void publish() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    @SuppressWarnings("unchecked")
    private T toEntity(Object[] row) {
        T entity;
        try {
            entity = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + info.getEntityName(), e);
        }
        for (int i = 0; i < properties.length; i++) {
            Property<T> property = properties[i];
            Object value = row[property.ordinal];
            if (property.isVirtual) {
                ((ToOne<?>) read(fields[i], entity)).setTargetId((Long) value);
            } else {
                write(fields[i], entity, converters[i] != null ? converters[i].convertToEntityProperty(value) : value);
            }
        }
        attach(entity);
        return entity;
    }

    private static Field accessible(Field field) {
        field.setAccessible(true);
        return field;
    }

    private static Object read(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
