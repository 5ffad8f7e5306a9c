/*
 * Returns the viewModelStore of a lazily resolved owner, and that owner is resolved on the first
 * call.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) {
    operator fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
