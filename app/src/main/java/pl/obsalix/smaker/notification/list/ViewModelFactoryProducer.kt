/*
 * Picks the owner's default ViewModel factory when the owner provides one and falls back to the
 * fragment's default factory otherwise.
 */
package pl.obsalix.smaker.notification.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: NotificationListFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = owner.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            // A null default factory from the owner also leads to the fragment's factory.
            if (factory != null) return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
