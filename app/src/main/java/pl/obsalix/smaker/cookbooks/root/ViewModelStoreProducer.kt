/*
 * Reads the lazy owner, initializing it on first access, casts it to ViewModelStoreOwner and
 * returns its viewModelStore.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<Any>
): () -> Any {

    override fun invoke(): Any {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
