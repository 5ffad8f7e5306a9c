/*
 * Resolves the lazy owner only when invoked and returns its ViewModelStore, so a wrong owner type
 * fails at that call, not at construction.
 */
package pl.obsalix.smaker.crop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val owner: Lazy<*>
) : () -> ViewModelStore {
    override fun invoke() = (owner.value as ViewModelStoreOwner).viewModelStore
}
