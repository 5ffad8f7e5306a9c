/*
 * Returns the view model store of a lazily resolved owner; the owner is resolved at the first
 * invoke.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
