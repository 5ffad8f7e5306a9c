/*
 * Supplies the CreationExtras used when a view model is created. It prefers extras from an
 * optional producer and otherwise falls back to what the lazily resolved owner provides.
 */
package pl.obsalix.smaker.reader.executors

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    /**
     * This producer is always null, so invoke always takes the owner branch.
     */
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * Returns the extras of the producer if it gives any, otherwise the owner's default extras,
     * or empty extras when the owner has no defaults.
     */
    override fun invoke(): CreationExtras {
        // Copying the property into a local lets the null check smart-cast it before it is called.
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Resolving the owner here, not at construction, defers the Lazy until extras are first
        // requested.
        return when (val owner: ViewModelStoreOwner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
