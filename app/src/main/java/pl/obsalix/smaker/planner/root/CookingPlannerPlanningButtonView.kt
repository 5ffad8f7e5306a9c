/*
 * Single-button planner view that inflates its layout, requires the plan button, and forwards that
 * button's clicks to a supplied callback.
 */
package pl.obsalix.smaker.planner.root

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShoppingTileBinding
import com.google.android.material.button.MaterialButton
import pl.obsalix.smaker.R

class CookingPlannerPlanningButtonView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        const val viewType = 0
    }

    /**
     * Only R.id.plan is required, and if it is missing a NullPointerException names that resource.
     */
    val binding: ShoppingTileBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cooking_planner_planning_button, this, false)
        addView(view)
        val button: MaterialButton? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.plan)
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.plan)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        ShoppingTileBinding(view as ConstraintLayout, button, 18)
    }


    /**
     * Each call replaces the previous click listener, so only the latest onPlanClick runs; the
     * button is reached through binding.secondaryRoot.
     */
    fun setListeners(onPlanClick: () -> Unit) {
        with(binding.secondaryRoot as MaterialButton) {
            setOnClickListener {
                onPlanClick()
            }
        }
    }
}
