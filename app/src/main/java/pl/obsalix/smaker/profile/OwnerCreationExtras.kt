/*
 * Produces creation extras for the view model. It uses the extras producer's result if one is
 * given; otherwise the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty.
 */
package pl.obsalix.smaker.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        val result = this.extrasProducer?.invoke()
        if (result != null) {
            return result
        }
        val value = owner.value
        val hasDefault = value as? HasDefaultViewModelProviderFactory
        if (hasDefault != null) {
            return hasDefault.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
