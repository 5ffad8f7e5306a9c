/*
 * Supplies view model creation extras: a custom producer's result if one exists, else the owner's
 * default extras when it has a default factory, else t1.a_2.b.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("NAME_SHADOWING")
internal class DefaultViewModelCreationExtras(
    private val ownerDelegate: Lazy<Any>
): () -> Any {

    /**
     * Always null, so invoke always falls back to the owner.
     */
    private val extrasProducer: (() -> Any)? = null

    override fun invoke(): Any {
        val extrasProducer = extrasProducer
        return (extrasProducer?.invoke() as t1.c_2?)?: (((ownerDelegate.value as ViewModelStoreOwner)).let{
            if (it is HasDefaultViewModelProviderFactory)
                it.defaultViewModelCreationExtras
            else
                t1.a_2.b
        })
    }
}
