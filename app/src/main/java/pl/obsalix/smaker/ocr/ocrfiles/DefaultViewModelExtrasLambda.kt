/*
 * Supplies CreationExtras for a view model lookup through a chain of fallbacks.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasLambda(private val ownerDelegate: Lazy<*>) : () -> Any? {
    private val extrasProducer: (() -> Any?)? = null

    /**
     * extrasProducer is always null here, so the owner's default extras are used when it has a
     * default factory, otherwise CreationExtras.Empty.
     */
    override fun invoke(): Any? = extrasProducer?.invoke() as CreationExtras?
            ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
