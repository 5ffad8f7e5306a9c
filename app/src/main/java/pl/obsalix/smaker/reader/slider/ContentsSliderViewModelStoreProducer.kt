/*
 * Resolves the lazy owner on the first call, initialising it if needed, then returns that owner's
 * ViewModelStore so view models live in the owner's scope.
 */
package pl.obsalix.smaker.reader.slider

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ContentsSliderViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
