/*
 * Adapts ProfileRootOwnerSupplier into a producer whose result is cast to ViewModelStoreOwner; the
 * cast throws if the supplier returns anything else.
 */
package pl.obsalix.smaker.profile

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val supplier: ProfileRootOwnerSupplier) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = supplier.invoke() as ViewModelStoreOwner
}
