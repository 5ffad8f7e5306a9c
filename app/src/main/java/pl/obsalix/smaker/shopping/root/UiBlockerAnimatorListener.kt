/*
 * Shows the fragment's uiBlocker while an animation runs and hides it with GONE when the animation
 * ends.
 */
package pl.obsalix.smaker.shopping.root

import android.animation.Animator
import android.view.View

class UiBlockerAnimatorListener(
    private val fragment: ShoppingRootFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        ShoppingRootFragment.bindingOf(fragment).uiBlocker.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        ShoppingRootFragment.bindingOf(fragment).uiBlocker.visibility = View.GONE
    }
    /**
     * Nothing is needed on cancel: Animator calls onAnimationEnd after onAnimationCancel, and that
     * hides the blocker.
     */
    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationRepeat(animation: Animator) {
    }

}
