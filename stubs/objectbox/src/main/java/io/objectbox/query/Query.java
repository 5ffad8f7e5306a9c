/*
 * Stand-in for ObjectBox's Query on machines without its native library (Arm): runs its conditions
 * and order over the rows of an in-memory Box each time it is asked. subscribe() gives observers
 * the current results right away and again after every transaction that writes the box.
 */
package io.objectbox.query;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.reactive.SubscriptionBuilder;

public class Query<T> {

    private final Box<T> box;
    private final Predicate<Object[]> filter;
    private final Comparator<Object[]> order;

    Query(Box<T> box, Predicate<Object[]> filter, Comparator<Object[]> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        return box.internalFind(filter, order);
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(this::find, box::internalObserve);
    }
}
