/*
 * Gives ViewModelLazy the ViewModelStore of the owner, resolving the owner only when invoked.
 */
package pl.obsalix.smaker.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
     override fun invoke() = owner.value.viewModelStore
}
