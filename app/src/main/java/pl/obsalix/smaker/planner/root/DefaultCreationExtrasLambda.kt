/*
 * Supplies creation extras for a view model: the owner's default extras when the owner has a
 * default factory, otherwise empty extras.
 */
package pl.obsalix.smaker.planner.root

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    /**
     * Always null here, so invoke always falls through to the owner check.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    override  operator fun invoke() = extrasProducer?.invoke()
        ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else
            CreationExtras.Empty
}
