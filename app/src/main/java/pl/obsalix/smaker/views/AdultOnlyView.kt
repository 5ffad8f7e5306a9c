/*
 * Shows a full-frame overlay, inflated from its own layout, that hides itself through the handler
 * attached to helper.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import databinding.ViewAdultOnlyBinding

class AdultOnlyView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet) {

    companion object {
        @JvmField
        val items = ArrayList<Any>()
    }

    val binding = ViewAdultOnlyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lambda given to binder sets this view's visibility to GONE, because isVisible = false means
     * GONE.
     */
    val helper = VisibilityAnimator(binding.root, true).apply { binder = { this@AdultOnlyView.isVisible = false } }
}
