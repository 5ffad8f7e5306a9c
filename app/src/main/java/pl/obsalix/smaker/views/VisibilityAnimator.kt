/*
 * Shows and hides one view with a fade and scale animation. show(value) hands the value to binder
 * and fades the view in; a show while the view is shown first hides it and shows the new value
 * once hidden. hide() fades the view out and then runs pendingAction. Built with startShown =
 * false, the view starts hidden (alpha 0, scale 0.8, GONE).
 */
package pl.obsalix.smaker.views

import android.view.View
import pl.obsalix.smaker.utils.ViewCallback
import pl.obsalix.smaker.utils.ViewHideRunnable

class VisibilityAnimator(@JvmField val view: View, startShown: Boolean) {

    /** Runs when a hide animation ends. */
    @JvmField
    var pendingAction: () -> Any? = { Unit }

    /** Fills the view with the value passed to show. */
    @JvmField
    var binder: ((Any?) -> Any?)? = null

    @JvmField
    var isShown = startShown

    @JvmField
    var isAnimating = false

    init {
        if (!startShown) {
            view.alpha = 0f
            view.scaleX = 0.8f
            view.scaleY = 0.8f
            view.visibility = View.GONE
        }
    }

    fun show(value: Any?) {
        when {
            isShown -> ViewCallback(this, value, 0).invoke()
            // A hide is still running: show once it ends.
            isAnimating -> pendingAction = ViewCallback(this, value, 1)
            else -> {
                isShown = true
                binder?.invoke(value)
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).scaleX(1f).scaleY(1f)
            }
        }
    }

    fun hide() {
        isShown = false
        isAnimating = true
        view.animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).withEndAction(ViewHideRunnable(this, 0))
    }
}
