/*
 * Casts the FragmentProducer's result to ViewModelStoreOwner; a result that is not an owner throws
 * ClassCastException.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
  ownerProducer: FragmentProducer
) : () -> ViewModelStoreOwner {
  private val ownerProducer: () -> Any = ownerProducer

  override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
