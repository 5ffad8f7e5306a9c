/*
 * Calls the producer and casts the result to ViewModelStoreOwner, throwing if it isn't one.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val ownerProducer: ViewModelOwnerProducer) : () -> Any? {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
