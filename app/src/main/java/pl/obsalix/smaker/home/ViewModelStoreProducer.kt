/*
 * Returns the owner's ViewModelStore; the first call reads the lazy delegate and so creates the
 * owner at that point.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
