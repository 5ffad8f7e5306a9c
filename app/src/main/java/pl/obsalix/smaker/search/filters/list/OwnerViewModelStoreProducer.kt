/*
 * Returns the owner's view model store, resolving the lazy owner only when invoked rather than at
 * construction.
 */
package pl.obsalix.smaker.search.filters.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
