/*
 * Callable member that is also a two-argument function, and declares no members of its own.
 */
package app.reflect2;

import app.functions2.BinaryFunction;

public interface MutableAccessor extends CallableBase, BinaryFunction {
}
