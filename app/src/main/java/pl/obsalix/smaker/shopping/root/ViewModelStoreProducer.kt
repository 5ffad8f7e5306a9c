/*
 * Returns the viewModelStore of a lazily resolved owner. The first call resolves the Lazy, and
 * later calls reuse the same owner.
 */
package pl.obsalix.smaker.shopping.root

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
