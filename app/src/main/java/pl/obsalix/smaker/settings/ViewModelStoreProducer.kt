/*
 * Reads the shared lazy owner and returns its ViewModelStore, so the view model lives exactly as
 * long as that store.
 */
package pl.obsalix.smaker.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val value = ownerDelegate.value as ViewModelStoreOwner
        return value.viewModelStore
    }
}
