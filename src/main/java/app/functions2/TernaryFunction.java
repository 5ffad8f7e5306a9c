/*
 * Three-argument function whose result is an untyped Object that callers must cast.
 */
package app.functions2;

import app.markers.Descriptive;

public interface TernaryFunction<T1, T2, T3> extends Descriptive {
    Object invoke(T1 first, T2 second, T3 third);
}
