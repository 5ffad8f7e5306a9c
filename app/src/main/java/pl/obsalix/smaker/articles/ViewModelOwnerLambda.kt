/*
 * Adapts the fragment producer into a ViewModelStoreOwner supplier. Each call re-invokes the
 * producer, which type-checks because Fragment implements ViewModelStoreOwner.
 */
package pl.obsalix.smaker.articles

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(ownerProducer: FragmentOwnerProducer) :
    () -> ViewModelStoreOwner {
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke() = ownerProducer()
}
