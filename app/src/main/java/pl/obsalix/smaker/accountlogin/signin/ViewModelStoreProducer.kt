/*
 * Yields the view model store of the lazily resolved owner; reading value forces that owner to be
 * resolved first.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val delegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() : ViewModelStore = (delegate.value as ViewModelStoreOwner).viewModelStore
}
