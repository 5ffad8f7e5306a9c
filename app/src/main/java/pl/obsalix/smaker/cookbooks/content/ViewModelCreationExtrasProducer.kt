/*
 * Supplies creation extras for a view model: the owner's default extras when it offers a default
 * factory, otherwise CreationExtras.Empty.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val ownerDelegate: Lazy<Any>) : () -> Any {
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * The cast to ViewModelStoreOwner throws for other owners, while the factory check is a safe
     * cast that falls back.
     */
    override fun invoke() = extrasProducer?.invoke() ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty

}
