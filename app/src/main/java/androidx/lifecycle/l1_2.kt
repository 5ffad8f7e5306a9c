/*
 * Adapts a k1_2 into an Observer that passes each changed value to it. Two wrappers compare equal
 * when their functions do.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a k1_2; equal to any other such wrapper around the same function.
class l1_2(val function: k1_2) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Because equality follows the wrapped function, a new wrapper around the same function
     * matches one that is already registered.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter
                    && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
