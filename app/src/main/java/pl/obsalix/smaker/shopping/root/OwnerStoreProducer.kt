/*
 * Casts the fragment that ViewModelOwnerProducer returns to ViewModelStoreOwner, so every call
 * yields that fragment.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerProducer: ViewModelOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
