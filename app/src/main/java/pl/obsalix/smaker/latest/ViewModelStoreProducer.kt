/*
 * Reads the view model store from the lazily resolved owner, which is created on the first call
 * and cast to ViewModelStoreOwner every time.
 */
package pl.obsalix.smaker.latest

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any>) : () -> ViewModelStore {
    override fun invoke() =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
