/*
 * Supplies CreationExtras for view model creation. Its private extrasProducer is null, so the
 * result comes from the lazily resolved owner. That is the owner's default extras when it
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	private val extrasProducer: (() -> CreationExtras)? = null
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
			is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
			else -> CreationExtras.Empty
		}
	}
}
