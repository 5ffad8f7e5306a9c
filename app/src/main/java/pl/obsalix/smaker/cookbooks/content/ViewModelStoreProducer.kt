/*
 * Reads the lazy owner, which resolves it on first access, and returns its viewModelStore; the
 * cast throws for a non-ViewModelStoreOwner.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any>) : () -> Any {

    override fun invoke(): Any {
        val store = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
        return store
    }

}
