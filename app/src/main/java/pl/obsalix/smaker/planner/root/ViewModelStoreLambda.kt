/*
 * Supplies the view model store of a lazily resolved owner; the owner is first resolved when
 * invoke runs.
 */
package pl.obsalix.smaker.planner.root

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
