/*
 * Supplies the ViewModelStore of an owner that is resolved lazily.
 */
package pl.obsalix.smaker.reader.executors

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Reading value resolves the Lazy on the first call only. Later calls reuse the same
        // owner.
        return ownerDelegate.value.viewModelStore
    }
}
