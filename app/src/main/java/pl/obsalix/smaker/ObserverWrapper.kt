/*
 * Adapts a Kotlin lambda to an androidx Observer and, through FunctionAdapter, exposes that lambda
 * as its delegate. Both kind branches of every method behave the same way.
 */
package pl.obsalix.smaker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T>(private val function: (T) -> Unit, private val kind: Int) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function
        else -> function
    }

    override fun onChanged(t: T) = when (kind) {
        0 -> function.invoke(t)
        else -> function.invoke(t)
    }

    /**
     * Equality looks only at the delegate lambda, so any Observer that is also a FunctionAdapter
     * wrapping the same function matches, whatever its kind; hashCode follows the same lambda.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false
        else -> if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        else -> function.hashCode()
    }
}
