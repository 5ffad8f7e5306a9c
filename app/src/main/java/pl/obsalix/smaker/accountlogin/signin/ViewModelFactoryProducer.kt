/*
 * Chooses the factory used to build view models for the sign-in screen.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val target: SignInFragment, private val delegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    private val factory : HasDefaultViewModelProviderFactory?
        get() = delegate.value as? HasDefaultViewModelProviderFactory
    /**
     * Uses the lazily resolved owner's default factory when it has one, otherwise the sign-in
     * fragment's own default factory.
     */
    override fun invoke() : ViewModelProvider.Factory = factory?.defaultViewModelProviderFactory ?: target.defaultViewModelProviderFactory
}
