/*
 * Casts whatever the wrapped FragmentOwnerProducer returns to ViewModelStoreOwner, so an object
 * that is not one throws ClassCastException.
 */
package pl.obsalix.smaker.reader.gallery

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
