/*
 * A creation-extras source in which each call resolves the lazy owner and then walks a fallback
 * chain.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the owner's default [CreationExtras], or empty extras when the owner has no defaults.
 */
class DefaultCreationExtrasProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  private val extrasProducer: (() -> CreationExtras?)? = null

  /**
   * The check order is extrasProducer (which is fixed at null here), then the owner's defaults via
   * a safe cast, then CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
    ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
