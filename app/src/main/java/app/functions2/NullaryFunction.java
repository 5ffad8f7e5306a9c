/*
 * Function that takes no arguments and returns a T, also a kotlin Function.
 */
package app.functions2;

import kotlin.Function;

public interface NullaryFunction<T> extends Function<T> {
    T invoke();
}
