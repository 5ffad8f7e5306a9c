/*
 * Wraps view_filter_item_multi_choice_second, a row with a divider and a plain CheckBox, in a
 * FrameLayout and exposes it as a CheckBoxRowBinding built at construction. The inflated layout is
 * added as the only child. If the divider or the option checkbox is absent, construction throws a
 * NullPointerException naming the first missing id, with the divider checked before the option.
 */
package pl.obsalix.smaker.search.filters.multichoice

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

class ViewFilterItemSecondLevel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: CheckBoxRowBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_filter_item_multi_choice_second, this, false).also {
            addView(it)
        }.let { view ->
            // id of the child that is looked up, reported when it is missing
            var missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.option
                val option = ViewBindings.findChildViewById<CheckBox>(view, R.id.option)
                if (option != null) {
                    // The cast fails with ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    return@let CheckBoxRowBinding(view as ConstraintLayout, divider, option)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
