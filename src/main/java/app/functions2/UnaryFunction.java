/*
 * Function from one argument of type T to R, also marked Descriptive.
 */
package app.functions2;

import app.markers.Descriptive;

public interface UnaryFunction<T, R> extends Descriptive {
    R invoke(T arg);
}
