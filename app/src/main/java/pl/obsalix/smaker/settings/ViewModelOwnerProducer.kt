/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, throwing ClassCastException
 * if it is not one.
 */
package pl.obsalix.smaker.settings

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner
    }
}
