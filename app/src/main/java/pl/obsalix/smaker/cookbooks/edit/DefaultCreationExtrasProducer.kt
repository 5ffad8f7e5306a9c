/*
 * Resolves CreationExtras for view-model creation. A value from extrasProducer takes priority,
 * then the owner's default extras if the owner implements HasDefaultViewModelProviderFactory, and
 * otherwise CreationExtras.Empty.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) {
    private val extrasProducer: (() -> CreationExtras)? = null

    operator fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        extras?.let { return it }
        // Reading owner.value forces the lazy owner, so the owner must be obtainable by the time
        // extras are requested.
        val owner = owner.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            return factoryOwner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
