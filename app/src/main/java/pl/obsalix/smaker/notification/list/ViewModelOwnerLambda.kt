/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner. A null passes through, and
 * any object that is not an owner throws ClassCastException.
 */
package pl.obsalix.smaker.notification.list

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner? {

    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner?
}
