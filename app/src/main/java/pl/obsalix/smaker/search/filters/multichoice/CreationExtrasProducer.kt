/*
 * Supplies creation extras for building a view model. A set extras producer would take priority.
 * Otherwise the owner's default extras are used, or empty extras when the owner offers no default
 * factory.
 */
package pl.obsalix.smaker.search.filters.multichoice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    // No extras producer is supplied, so the owner's default extras are used.
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.let{it()} ?: run{
            val owner = ownerLazy.value
            if(owner is HasDefaultViewModelProviderFactory){
                owner.defaultViewModelCreationExtras
            }
            else {
                CreationExtras.Empty
            }
        }

    }
}
