/*
 * Produces CreationExtras for view model creation from a lazily resolved owner.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val owner: Lazy<*>
) : () -> CreationExtras {

    private val extrasProducer: (() -> Any?)? = null
    /**
     * extrasProducer is a val set to null, so this always falls back: the owner's default extras
     * if it has a default factory, otherwise CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() as CreationExtras? ?:
    with(owner.value as ViewModelStoreOwner) {
        if (this is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
