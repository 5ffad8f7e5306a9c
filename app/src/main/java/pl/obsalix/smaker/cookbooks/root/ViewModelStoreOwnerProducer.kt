/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
): () -> Any {

    override fun invoke(): Any {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
