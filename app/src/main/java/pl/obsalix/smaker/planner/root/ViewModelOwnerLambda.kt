/*
 * Wraps another owner producer, calling it afresh on each invoke and returning its result
 * unchanged.
 */
package pl.obsalix.smaker.planner.root

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
