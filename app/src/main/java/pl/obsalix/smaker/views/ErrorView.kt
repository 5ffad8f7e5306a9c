/*
 * Shows an error panel with a header, description, icon and try-again button, inflated from a
 * layout and bound as a ViewErrorBinding. A VisibilityAnimator is built over the layout root in
 * init. showError passes it an ErrorInfo holding the cause and the action, and reset hides it only
 * while it is shown. ErrorView keeps no state beyond the binding and the helper.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.b_2
import databinding.ViewErrorBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import app.views.ErrorInfo
import androidx.viewbinding.ViewBindings

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewErrorBinding
    private val helper: VisibilityAnimator

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_error, this, false)
        addView(view)
        val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.description)
            )
        val header = ViewBindings.findChildViewById(view, R.id.header) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header)
            )
        // The icon is only checked for presence and is not kept; construction fails without it.
        ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val root = view as ConstraintLayout
        val tryAgain = ViewBindings.findChildViewById(view, R.id.tryAgain) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tryAgain)
            )
        binding = ViewErrorBinding(root, description, header, tryAgain)
        // The helper's binder field is assigned right after construction, before showError or
        // reset can run.
        helper = VisibilityAnimator(root, true).apply {
            binder = EditCallbackDispatcher(16, this@ErrorView, context)
        }
    }

    fun showError(
        cause: Throwable,
        action: (() -> Any?)?
    ) = helper.show(ErrorInfo(cause, action))


    /**
     * Does nothing unless the helper is shown. Otherwise it assigns b_2(26) to
     * helper.pendingAction before hiding it.
     */
    fun reset() {
        if (helper.isShown) {
            helper.pendingAction = b_2(26)
            helper.hide()
        }
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
