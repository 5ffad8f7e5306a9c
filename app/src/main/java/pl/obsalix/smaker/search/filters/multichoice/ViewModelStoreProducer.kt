/*
 * Reads the view model store from the lazily resolved owner, which is resolved on the first
 * invoke.
 */
package pl.obsalix.smaker.search.filters.multichoice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore{
       return ownerLazy.value.viewModelStore
    }
}
