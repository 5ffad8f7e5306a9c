/*
 * Supplies the creation extras for building a view model from the lazily resolved owner: the
 * owner's default extras when it provides a default factory, otherwise the empty set.
 */
package pl.obsalix.smaker.latest

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<Any>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * extrasProducer is always null here, so the result always comes from the owner branch, and a
     * resolved value that is not a ViewModelStoreOwner fails the cast.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            }
}
