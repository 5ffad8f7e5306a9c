/*
 * Pairs a MaterialButton with a LinearLayout meant to hold checkbox rows. The constructor inflates
 * and checks both, and the getters hand them to callers.
 */
package app.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerBinding
import com.google.android.material.button.MaterialButton
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class ButtonWithCheckboxListView(context: Context) : FrameLayout(context) {

    val binding: ContainerBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_button_with_checkbox_list, this, false)
        addView(root)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // A missing button or list throws NullPointerException naming the resource, so a broken
        // layout fails on construction rather than on first use.
        val button = ViewBindings.findChildViewById<android.view.View>(root, R.id.button) as MaterialButton? ?: missingView(R.id.button)
        val checkboxListLayout = ViewBindings.findChildViewById<android.view.View>(root, R.id.checkboxListLayout) as LinearLayout?
            ?: missingView(R.id.checkboxListLayout)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        binding = ContainerBinding(root as ConstraintLayout, checkboxListLayout, button, 2)
    }

    /**
     * setName writes firstView, the same view that this getter returns.
     */
    val button: MaterialButton get() = binding.firstView as MaterialButton

    val checkboxListLayout: LinearLayout get() = binding.secondView as LinearLayout

    fun setName(name: String) = with (binding) {
        (firstView as MaterialButton).text = name
    }

}
