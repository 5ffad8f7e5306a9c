/*
 * Asks the owner provider for the fragment and returns it as the view model store owner.
 */
package pl.obsalix.smaker.search

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] for the search view model from [ownerProducer].
 */
class ViewModelStoreOwnerProducer(
  ownerProducer: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
  /**
   * This assignment works because Fragment implements ViewModelStoreOwner and Kotlin function
   * types are covariant in their return type.
   */
  private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
