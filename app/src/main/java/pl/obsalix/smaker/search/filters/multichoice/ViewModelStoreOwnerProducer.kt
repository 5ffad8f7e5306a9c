/*
 * Delegates to the fragment producer, so the fragment itself acts as the ViewModelStoreOwner.
 */
package pl.obsalix.smaker.search.filters.multichoice

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
       return ownerProducer()
    }
}
