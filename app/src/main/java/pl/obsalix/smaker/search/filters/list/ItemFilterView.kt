/*
 * A row view that inflates the filter item layout as its single child and wraps its texts and
 * divider in a MediaBinding. Every required child is looked up first, so a layout without any one
 * of them fails at construction and names the missing resource.
 */
package pl.obsalix.smaker.search.filters.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.MediaBinding
import pl.obsalix.smaker.R

class ItemFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding: MediaBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_filter_item, this, false)
        addView(view)
        // Fails with the resource name of the first required child that is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val additionalContent = ViewBindings.findChildViewById<TextView>(view, R.id.additionalContent)
            ?: throw missingView(R.id.additionalContent)
        // The arrow is required to exist but is not kept. Removing it from the layout breaks
        // construction even though the binding never uses it.
        ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
            ?: throw missingView(R.id.arrow)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        val filtersCount = ViewBindings.findChildViewById<TextView>(view, R.id.filtersCount)
            ?: throw missingView(R.id.filtersCount)
        val mainContent = ViewBindings.findChildViewById<TextView>(view, R.id.mainContent)
            ?: throw missingView(R.id.mainContent)
        // Argument order matters: additionalContent, divider, filtersCount, mainContent. Swapping
        // the three TextViews would compile and bind the wrong texts.
        binding = MediaBinding(view as ConstraintLayout, additionalContent, divider, filtersCount, mainContent)
    }

    companion object {
        @JvmField
        val NONE = 0
    }
}
