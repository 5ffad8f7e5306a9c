/*
 * Stand-in for ObjectBox's reactive.DataObserver on machines without its native library (Arm):
 * receives a subscription's data (a query's results).
 */
package io.objectbox.reactive;

public interface DataObserver<T> {

    void onData(T data);
}
