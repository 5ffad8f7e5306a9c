/*
 * A row view that inflates the photo-filter layout as its single child and wraps that child's
 * checkbox and divider in a CheckBoxRowBinding. Construction fails if either view is missing from
 * the layout.
 */
package pl.obsalix.smaker.search.filters.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CheckBoxRowBinding
import pl.obsalix.smaker.R

class ItemFilterPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding: CheckBoxRowBinding

    init {
        // Passing this with attachToRoot false gives the child layout params from this frame. The
        // explicit addView then makes the inflated layout root the only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_filter_photo_item, this, false)
        addView(view)
        // Fails with the resource name of the first required child that is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
            ?: throw missingView(R.id.checkBox)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
        // ClassCastException.
        binding = CheckBoxRowBinding(view as ConstraintLayout, checkBox, divider)
    }
}
