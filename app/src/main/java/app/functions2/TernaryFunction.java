/*
 * Three-argument function whose result is an untyped Object that callers must cast.
 */
package app.functions2;

import kotlin.Function;

public interface TernaryFunction<T1, T2, T3> extends Function {
    Object invoke(T1 first, T2 second, T3 third);
}
