/*
 * Reuses the fragment owner producer and casts its fragment to ViewModelStoreOwner, which AndroidX
 * fragments implement.
 */
package pl.obsalix.smaker.search.filters.list

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: FiltersListFragmentOwnerProducer
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
