/*
 * Yields the owner's ViewModelStore, resolving the lazy owner on the first invoke rather than at
 * construction.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
