/*
 * Returns the fragment from the wrapped FragmentOwnerProducer, typed as its ViewModelStoreOwner.
 */
package pl.obsalix.smaker.accountlogin.nick

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
