/*
 * Planner header view that inflates its layout once, builds a binding from it, and colours the
 * first word of a day label. setData splits the label on single spaces, tints the first piece with
 * the primary colour and appends every other piece unchanged, each after one space.
 */
package pl.obsalix.smaker.planner.root

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CalendarDayBinding
import pl.obsalix.smaker.R

class CookingPlannerHeaderView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Views are checked in the order barEnd, barStart, label; missingId tracks the one being
     * looked up, so the exception names the first absent view.
     */
    val binding: CalendarDayBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cooking_planner_header, this, false)
        addView(view)
        var missingId = R.id.barEnd
        val barEnd: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barEnd)
        if (barEnd != null) {
            missingId = R.id.barStart
            val barStart: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barStart)
            if (barStart != null) {
                missingId = R.id.label
                val label: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label)
                if (label != null) {
                    return@run CalendarDayBinding(view as ConstraintLayout, barEnd, barStart, label, 6)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setData(data: HeaderItem) {
        val date = data.day

        (binding.labelView as TextView).run {
            // Example: "12 Monday May" gives a tinted "12" followed by " Monday" and " May". An
            // empty string yields one empty piece and nothing appended, and a double space yields
            // an empty piece, which appends an extra space.
            val day = SpannableString(date.split(" ").first())
            val dayLength = date.split(" ").size
            day.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@CookingPlannerHeaderView.context, R.color.color_primary)),
                0,
                day.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = day
            for (i in 1 until dayLength) {
                append(" ")
                append(SpannableString(date.split(" ")[i]))
            }
        }
    }
}
