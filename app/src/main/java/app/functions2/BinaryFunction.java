/*
 * Two-argument function whose result is an untyped Object that callers must cast.
 */
package app.functions2;

import kotlin.Function;

public interface BinaryFunction<T1, T2> extends Function {
    Object invoke(T1 first, T2 second);
}
