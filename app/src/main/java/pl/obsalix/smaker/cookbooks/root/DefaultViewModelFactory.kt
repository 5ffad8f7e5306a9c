/*
 * Picks the view model factory: the lazy owner's default factory when it offers one, otherwise the
 * fragment's own default factory.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactory(
    private val fragment: CookBooksRootFragment,
    private val ownerDelegate: Lazy<Any>
): () -> Any {

    override fun invoke(): Any {
        // Reading ownerDelegate.value initializes the lazy owner; an owner that is not a
        // ViewModelStoreOwner throws ClassCastException.
        return ((ownerDelegate.value as ViewModelStoreOwner).let{
            if (it is HasDefaultViewModelProviderFactory)
                it.defaultViewModelProviderFactory
            else
                null
        })?: fragment.defaultViewModelProviderFactory
    }
}
