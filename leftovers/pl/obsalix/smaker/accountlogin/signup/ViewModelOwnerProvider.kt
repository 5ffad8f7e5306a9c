/*
 * Hands the provider's fragment on as the owner, so view models scope to that fragment.
 */
package pl.obsalix.smaker.accountlogin.signup

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
