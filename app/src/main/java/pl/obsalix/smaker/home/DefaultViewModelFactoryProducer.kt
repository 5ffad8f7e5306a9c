/*
 * Chooses the view model factory: the owner's default factory when the lazily resolved owner
 * provides a non-null one, and otherwise the HomeRootFragment's own default factory.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProducer(
  private val fragment: HomeRootFragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner on the first call.
    val owner = ownerDelegate.value
    if (owner is HasDefaultViewModelProviderFactory) {
      val factoryPromise: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
      if (factoryPromise != null) {
        return factoryPromise
      }
    }
    return fragment.defaultViewModelProviderFactory
  }
}
