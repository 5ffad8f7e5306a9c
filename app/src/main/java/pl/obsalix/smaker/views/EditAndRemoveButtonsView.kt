/*
 * Hosts an edit button and a remove button from a layout and exposes them through a public
 * EditAndRemoveButtonsViewBinding so callers can wire them up. The view itself sets no listeners
 * and reads no attributes.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditAndRemoveButtonsViewBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class EditAndRemoveButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * Set once in init; holds the layout root and both buttons.
     */
    val binding: EditAndRemoveButtonsViewBinding

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_edit_and_remove_buttons, this, false)
        addView(view)
        // Both buttons must exist in the layout. If either is missing, construction fails with a
        // NullPointerException naming its resource.
        val editBtn = ViewBindings.findChildViewById(view, R.id.editBtn) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.editBtn)
            )
        val removeBtn = ViewBindings.findChildViewById(view, R.id.removeBtn) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.removeBtn)
            )
        binding = EditAndRemoveButtonsViewBinding(view as ConstraintLayout, editBtn, removeBtn)
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }

}
