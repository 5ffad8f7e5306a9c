/*
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved on the first call
 * and reused on later calls.
 */
package pl.obsalix.smaker.articles

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
