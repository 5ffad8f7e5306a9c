/*
 * Exposes the FragmentProducer's fragment, typed as a ViewModelStoreOwner.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentProducer) {
    operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
