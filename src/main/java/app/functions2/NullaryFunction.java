/*
 * Function that takes no arguments and returns a T, also marked Descriptive.
 */
package app.functions2;

import app.markers.Descriptive;

public interface NullaryFunction<T> extends Descriptive {
    T invoke();
}
