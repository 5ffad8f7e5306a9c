/*
 * Produces a ViewModelStore on each call by resolving the lazy owner and returning that owner's
 * store.
 */
package pl.obsalix.smaker.recipe.add.host

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreFactory(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
