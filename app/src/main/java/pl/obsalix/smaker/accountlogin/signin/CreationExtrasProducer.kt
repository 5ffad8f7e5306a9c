/*
 * Supplies creation extras for view model construction, based on a lazily resolved owner.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val delegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Left null, so invoke returns the owner's default extras when the owner has a default
     * factory, and CreationExtras.Empty otherwise.
     */
    private val producer : (() -> CreationExtras)? = null
    private val factory : HasDefaultViewModelProviderFactory?
        get() = delegate.value as? HasDefaultViewModelProviderFactory
    override fun invoke() : CreationExtras = producer?.invoke() ?: factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
