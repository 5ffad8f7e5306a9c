/*
 * Supplies CreationExtras for view model creation: the owner's default extras when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
