/*
 * Wraps an untyped producer and casts its result to ViewModelStoreOwner, so a result that is not
 * an owner throws ClassCastException.
 */
package pl.obsalix.smaker.crop

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
