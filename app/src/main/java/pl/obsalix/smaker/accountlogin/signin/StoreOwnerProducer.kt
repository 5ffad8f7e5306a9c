/*
 * Returns the fragment from the wrapped producer, cast to ViewModelStoreOwner, which every
 * Fragment implements.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val producer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke() : ViewModelStoreOwner = producer.invoke() as ViewModelStoreOwner
}
