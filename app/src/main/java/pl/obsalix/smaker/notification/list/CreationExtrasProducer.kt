/*
 * Supplies CreationExtras for the view model. extrasProducer is always null, so invoke falls back
 * to the owner's default extras, or to CreationExtras.Empty when the owner offers none.
 */
package pl.obsalix.smaker.notification.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null
    override operator fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val factoryPromise: CreationExtras? = extrasProducer()
            if (factoryPromise != null) return factoryPromise
        }
        // The owner is resolved only here, when the extras are first needed.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
