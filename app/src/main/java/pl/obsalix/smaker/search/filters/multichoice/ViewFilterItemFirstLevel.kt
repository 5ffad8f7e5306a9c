/*
 * Renders a first-level filter row. It inflates view_filter_item_multi_choice_first, attaches it,
 * and checks that its arrow, divider and option views exist, failing with a NullPointerException
 * that names the first missing id. bind reads the arrow and the tri-state checkbox back through
 * the binding's dot and dayText properties. It wires both click callbacks to the given
 * FirstLevelItem and sets the arrow icon, the arrow's visibility, the label and the checkbox state
 * from that item.
 */
package pl.obsalix.smaker.search.filters.multichoice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.buildware.widget.indeterm.IndeterminateCheckBox
import app.binding.CalendarDayBinding
import pl.obsalix.smaker.R

class ViewFilterItemFirstLevel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    val binding: CalendarDayBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_filter_item_multi_choice_first, this, false).also {
            addView(it)
        }.let { view ->
            // id of the child that is looked up, reported when it is missing
            var missingId = R.id.arrow
            val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
            if (arrow != null) {
                missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.option
                    val option = ViewBindings.findChildViewById<IndeterminateCheckBox>(view, R.id.option)
                    if (option != null) {
                        return@let CalendarDayBinding(view as ConstraintLayout, arrow, divider, option, 9)
                    }
                }
            }
            // Children are checked in the order arrow, divider, option, so this names the first
            // one not found.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    private fun setMainCheckBoxState(state: CheckState) {
        val checkBox = binding.labelView as IndeterminateCheckBox
        when (state) {
            CheckState.Indeterminate -> checkBox.setIndeterminate(true)
            CheckState.Checked -> checkBox.setChecked(true)
            CheckState.Unchecked -> checkBox.setChecked(false)
        }
    }

    fun bind(
        item: FirstLevelItem,
        onClickListener: (ListItem) -> Unit,
        onArrowClick: (ListItem) -> Unit,
    ) {
        val firstLevelOption = item.firstLevelOption
        val arrow = binding.startView as ImageView
        val checkBox = binding.labelView as IndeterminateCheckBox

        // The listeners capture this item, so bind must run again on every rebind or taps would
        // report the old item.
        arrow.setOnClickListener { onArrowClick(item) }

        arrow.setImageResource(if (item.isUnfolded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        // The arrow shows only for a foldable option that has sub-options. With three sub-options
        // and keepUnfolded false it is VISIBLE; keepUnfolded true or an empty list makes it GONE,
        // which frees its space.
        arrow.setVisibility(if (!item.keepUnfolded && firstLevelOption.options.isNotEmpty()) VISIBLE else GONE)

        checkBox.setOnClickListener { onClickListener(item) }
        checkBox.text = firstLevelOption.name

        setMainCheckBoxState(item.state)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
