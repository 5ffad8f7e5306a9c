/*
 * Chooses the ViewModelProvider.Factory for the crop screen: the lazy owner's default factory when
 * the owner offers one, falling back to the crop fragment's own default factory.
 */
package pl.obsalix.smaker.crop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: CropImageFragment,
    private val owner: Lazy<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val value = owner.value as ViewModelStoreOwner
        (value as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelProviderFactory?.let {
                return it
            }
        }
        // Also the result when the owner is not a HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
