/*
 * Picks the factory that creates ProfileViewModel: the shared owner's default factory when the
 * owner has one, otherwise the fragment's own.
 */
package pl.obsalix.smaker.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultFactory(
    fragment: ProfileRootFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    private val thisViewModels: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        val value = owner.value
        val hasDefault = value as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
