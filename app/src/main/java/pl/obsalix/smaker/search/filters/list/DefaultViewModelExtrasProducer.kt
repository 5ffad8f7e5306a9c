/*
 * Picks creation extras for a view model in order: an explicit producer's result if there is one,
 * then the lazily resolved owner's default extras when it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package pl.obsalix.smaker.search.filters.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner -> (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
