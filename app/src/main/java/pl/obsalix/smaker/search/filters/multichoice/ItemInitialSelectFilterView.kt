/*
 * Wraps the view_filter_initial_list layout in a FrameLayout and exposes it through a
 * ContainerBinding built once, at construction. The inflated layout is added as this view's only
 * child, then its count TextView and FlexboxLayout are looked up. If either is absent,
 * construction fails with a NullPointerException naming the missing id.
 */
package pl.obsalix.smaker.search.filters.multichoice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import app.binding.ContainerBinding
import pl.obsalix.smaker.R

class ItemInitialSelectFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot false and then added by hand, so the inflated root itself, not
     * this FrameLayout, is what flows into the lookup below.
     */
    val binding: ContainerBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_filter_initial_list, this, false).also {
            addView(it)
        }.let { view ->
            // id of the child that is looked up, reported when it is missing
            var missingId = R.id.initialSelectCount
            val initialSelectCount = ViewBindings.findChildViewById<TextView>(view, R.id.initialSelectCount)
            if (initialSelectCount != null) {
                missingId = R.id.initialSelection
                val initialSelection = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.initialSelection)
                if (initialSelection != null) {
                    return@let ContainerBinding(view as ConstraintLayout, initialSelectCount, initialSelection, 6)
                }
            }
            // If the count is found but the FlexboxLayout is not, missingId is already
            // initialSelection, so the message names that id.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
