/*
 * Inflates a snackbar layout with action and message text views and wraps its root in
 * dismissHelper. hide() resets that root to hidden at once. It cancels the root's running
 * animation when one is flagged, then sets alpha 0, scale 0.8 and GONE, and resets the helper's
 * fields. The init block attaches a ContentActionHandler to the helper.
 */
package pl.obsalix.smaker.views.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import pl.obsalix.smaker.views.VisibilityAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.b_2
import app.binding.TwoTextBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import snackbar.ViewData
import androidx.viewbinding.ViewBindings

class SnackbarContainerView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * missingId records which of the two lookups failed, so the exception names the absent ID.
     */
    val binding: TwoTextBinding = run {
        val root = LayoutInflater.from(context).inflate(R.layout.view_snackbar_container, this, false)
        addView(root)
        var missingId = R.id.action
        val action = ViewBindings.findChildViewById(root, R.id.action) as TextView?
        if (action != null) {
            missingId = R.id.msg
            val msg = ViewBindings.findChildViewById(root, R.id.msg) as TextView?
            if (msg != null) {
                return@run TwoTextBinding(root as ConstraintLayout, action, msg, 2)
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Declared after binding because it reads binding.root. Kotlin runs property initializers in
     * declaration order.
     */
    val dismissHelper = VisibilityAnimator(binding.root, false)

    /** Shows the message with a try-again action that runs onDismiss. */
    fun show(message: String, onDismiss: () -> Unit) {
        dismissHelper.show(ViewData(message, onDismiss))
    }

    fun hide() {
        val helper = dismissHelper
        val view: View = helper.view
        // Stop a running animation before resetting the view
        if (helper.isAnimating) {
            // The cancel runs only while helper.isAnimating is true, and it is cleared below along
            // with the other reset fields.
            view.animate().cancel()
        }
        view.alpha = 0.0f
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        helper.isShown = false
        helper.isAnimating = false
        helper.pendingAction = b_2(26)
        view.visibility = GONE
    }

    init {
        // Runs after the initializers above, so dismissHelper already exists when its handler is
        // set.
        dismissHelper.binder = ContentActionHandler(this, 26)
    }
}
