/*
 * Supplies creation extras for view models from a lazily resolved owner. If the owner has a
 * default view model factory, its default creation extras are returned. Any other owner gets
 * CreationExtras.Empty.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
