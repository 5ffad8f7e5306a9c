/*
 * Picks the view model factory. It uses the lazily resolved owner's default factory when the owner
 * provides one, and otherwise the fragment's own defaultViewModelProviderFactory.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProducer(private val fragment: ShoppingRootFragment, private val owner: Lazy<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val value = owner.value as ViewModelStoreOwner
        return (if (value is HasDefaultViewModelProviderFactory) {
            value.defaultViewModelProviderFactory
        } else null) ?: fragment.defaultViewModelProviderFactory
    }
}
