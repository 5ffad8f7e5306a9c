/*
 * Turns an Any-returning producer into one that returns a ViewModelStoreOwner.
 */
package pl.obsalix.smaker.reader.executors

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
    // If the producer's result is not a ViewModelStoreOwner, this cast throws ClassCastException.
    return ownerProducer.invoke() as ViewModelStoreOwner
}
}
