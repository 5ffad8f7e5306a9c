/*
 * Supplies CreationExtras for creating a view model. extrasProducer is tried first; since it is
 * null as declared, the lazily resolved owner's default extras are used when the owner has a
 * default factory, and CreationExtras.Empty otherwise.
 */
package pl.obsalix.smaker.reader.slider

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0),
    () -> CreationExtras {

    private val extrasProducer: (() -> Any?)? = null

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it as CreationExtras }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
