/*
 * Wraps a FragmentOwnerProducer and forwards every invoke to it unchanged.
 */
package pl.obsalix.smaker.profile.myprofile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
