/*
 * Stand-in for ObjectBox's QueryBuilder on machines without its native library (Arm): builds a
 * Query over an in-memory Box from equal conditions on long (or boolean, as 1/0) properties, all
 * of which must hold, and from orders applied in the order given (flag DESCENDING reverses one;
 * nulls sort first). Without an order the results come by id.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {

    public static final int DESCENDING = 1;

    private final Box<T> box;
    private final List<Predicate<Object[]>> conditions = new ArrayList<>();
    private Comparator<Object[]> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        int ordinal = property.ordinal;
        conditions.add(row -> {
            Object stored = row[ordinal];
            if (stored instanceof Boolean) {
                return ((Boolean) stored ? 1L : 0L) == value;
            }
            return stored instanceof Number && ((Number) stored).longValue() == value;
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        int ordinal = property.ordinal;
        Comparator<Object[]> byProperty = Comparator.comparing(row -> (Comparable) row[ordinal],
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if ((flags & DESCENDING) != 0) {
            byProperty = byProperty.reversed();
        }
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public Query<T> build() {
        List<Predicate<Object[]>> all = new ArrayList<>(conditions);
        return new Query<>(box, row -> all.stream().allMatch(condition -> condition.test(row)), order);
    }
}
