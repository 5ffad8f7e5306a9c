/*
 * Picks creation extras in priority order: the extras producer's result if set and non-null, then
 * the owner's default extras when it offers a default factory, and finally CreationExtras.Empty.
 */
package pl.obsalix.smaker.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val ownerDelegate: Lazy<*>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val invoke = this.extrasProducer
        if (invoke != null) {
            val creationExtras = invoke() as CreationExtras?
            if (creationExtras != null) return creationExtras
        }
        val value = ownerDelegate.value as ViewModelStoreOwner
        // An owner without a default factory yields null here and falls through to
        // CreationExtras.Empty.
        var creationExtras = if (value is HasDefaultViewModelProviderFactory) {
            value.defaultViewModelCreationExtras
        } else {
            null
        }
        if (creationExtras != null) return creationExtras
        return CreationExtras.Empty
    }

    private val extrasProducer: (() -> Any?)? = null
}
