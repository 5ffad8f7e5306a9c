/*
 * Supplies a ViewModelProvider.Factory on demand. It uses the owner's default factory when the
 * owner offers one, and otherwise falls back to the fragment's.
 */
package pl.obsalix.smaker.accountlogin.signup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Helps to get ViewModelProvider.Factory needed by viewModels by delegate
 */
class ViewModelProviderFactoryLookup(
    private val fragment: SignUpFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerDelegate.value builds the lazy owner on the first call if it was not built yet.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
