/*
 * Stand-in for ObjectBox's reactive.DataSubscription on machines without its native library
 * (Arm): cancel() stops the observer from receiving further data.
 */
package io.objectbox.reactive;

public interface DataSubscription {

    void cancel();
}
