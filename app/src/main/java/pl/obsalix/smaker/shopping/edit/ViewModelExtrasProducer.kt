/*
 * Supplies the CreationExtras a ViewModel is built with. It resolves the owner lazily at call
 * time, uses the owner's default extras when it has them, and otherwise returns an empty set.
 */
package pl.obsalix.smaker.shopping.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // Reading the Lazy here rather than in the constructor defers creating the owner until
        // extras are first needed.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
