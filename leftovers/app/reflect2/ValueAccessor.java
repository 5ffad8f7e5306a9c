/*
 * Callable member that is also a one-argument function and reads a value from obj.
 */
package app.reflect2;

import app.functions2.UnaryFunction;

public interface ValueAccessor extends CallableBase, UnaryFunction {
    Object get(Object obj);
}
