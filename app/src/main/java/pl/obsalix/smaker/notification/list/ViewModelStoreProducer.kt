/*
 * Returns the ViewModelStore of the lazily resolved owner and reads that owner only when invoked.
 */
package pl.obsalix.smaker.notification.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore =
        owner.value.viewModelStore

}
