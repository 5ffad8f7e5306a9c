/*
 * Asks the wrapped producer for the fragment and casts it to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: ContentFragmentOwnerProducer) : () -> Any {

    override fun invoke(): Any {
        val fragment = ownerProducer.invoke()
        return (fragment as ViewModelStoreOwner)
    }

}
