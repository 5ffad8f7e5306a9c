/*
 * Function from one argument of type T to R, also a kotlin Function.
 */
package app.functions2;

import kotlin.Function;

public interface UnaryFunction<T, R> extends Function<R> {
    R invoke(T arg);
}
