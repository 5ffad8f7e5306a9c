/*
 * Chooses the view model factory: the owner's default factory when it provides one, else the
 * fragment's. SettingsFragment passes itself as the owner, so both paths return the same fragment
 * default factory.
 */
package pl.obsalix.smaker.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: SettingsFragment,
    private val ownerDelegate: Lazy<*>) : () -> Factory {

    override fun invoke(): Factory {
        val value = ownerDelegate.value as ViewModelStoreOwner
        var factory: Factory? = null
        if (value is HasDefaultViewModelProviderFactory) {
            factory = value.defaultViewModelProviderFactory
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
