/*
 * Returns the wrapped producer's fragment as a ViewModelStoreOwner, so view model lookup is scoped
 * to that ContentsSliderFragment.
 */
package pl.obsalix.smaker.reader.slider

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProducer(
    private val ownerProducer: ContentsSliderFragmentOwnerProducer
) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
