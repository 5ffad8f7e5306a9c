/*
 * Calls the wrapped producer on every invocation and casts its result to ViewModelStoreOwner,
 * throwing ClassCastException if it is not one.
 */
package pl.obsalix.smaker.latest

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    private val ownerProducer: () -> Any = ownerProducer

    override fun invoke() =
        ownerProducer() as ViewModelStoreOwner
}
