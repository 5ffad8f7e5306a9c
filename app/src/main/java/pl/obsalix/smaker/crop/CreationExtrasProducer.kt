/*
 * Chooses CreationExtras for a view model in a fixed order: a result from the extras producer
 * wins, then the lazy owner's default extras when it has a default factory, otherwise
 * CreationExtras.Empty.
 */
package pl.obsalix.smaker.crop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val owner: Lazy<*>
) : () -> CreationExtras {
    /**
     * Never assigned elsewhere, so invoke always falls through to the owner.
     */
    val extrasProducer : (() -> Any?)? = null
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it as CreationExtras
        }
        val value = owner.value as ViewModelStoreOwner
        (value as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelCreationExtras
        }
        // Reached when the owner is a plain ViewModelStoreOwner.
        return CreationExtras.Empty
    }
}
