/*
 * Shows one contest as a checkable row with a name, a description and a regulations button.
 * setData stores the Competition and fills the row. setListeners wires clicks on the check to a
 * callback. setCheck changes the checked state from code, which raises no click.
 */
package app.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.CalendarDayBinding
import home.items.ActionClickListener
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class CompetitionView(
    context: Context
) : FrameLayout(context) {


    private var competitionData: Competition? = null

    /**
     * Throws NullPointerException if read before setData has run.
     */
    val competition: Competition
        get() = competitionData!!

    val binding: CalendarDayBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_competition, this, false)
        addView(root)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val descriptionBox = ViewBindings.findChildViewById<android.view.View>(root, R.id.description) as CheckBox? ?: missingView(R.id.description)
        val nameText = ViewBindings.findChildViewById<android.view.View>(root, R.id.name) as TextView? ?: missingView(R.id.name)
        val regulationsBtn = ViewBindings.findChildViewById<android.view.View>(root, R.id.regulationsBtn) as Button? ?: missingView(R.id.regulationsBtn)
        binding = CalendarDayBinding(root as LinearLayout, descriptionBox, nameText, regulationsBtn, 4);
    }


    fun setData(data: Competition) = with (binding) {
        competitionData = data
        (labelView as TextView).text = data.name
        (startView as CheckBox).text = data.description
        // The listener on endView is replaced on every call, so it always carries the latest data.
        endView.setOnClickListener(ActionClickListener(11, data, this@CompetitionView))
    }

    fun setCheck(isChecked: Boolean) = with (binding) {
        // startView holds both the description text and this checked state.
        (startView as CheckBox).isChecked = isChecked
    }

    fun setListeners(onItemCheck: (Long, Boolean) -> Unit) = with (binding) {
        // Does not depend on setData, so the two may be called in either order.
        startView.setOnClickListener(ActionClickListener(10, onItemCheck, this@CompetitionView))
    }


}
