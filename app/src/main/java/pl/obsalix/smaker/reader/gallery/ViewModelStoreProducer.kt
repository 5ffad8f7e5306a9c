/*
 * Returns the ViewModelStore of the lazily held owner, and reading the Lazy here resolves that
 * owner if nothing has done so yet.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
