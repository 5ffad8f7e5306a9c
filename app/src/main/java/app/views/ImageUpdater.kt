/*
 * Runnable that updates an ImageView in one of two ways, chosen by mode.
 */
package app.views

import android.view.animation.OvershootInterpolator
import android.widget.ImageView

class ImageUpdater(private val view: ImageView, val value: Int,
                   private val mode: Int) : Runnable {

    override fun run() {
        // Mode 0 only stores value as the tag. Any other mode shows value as an image resource and
        // eases the scale back to 1 over 125 ms with a slight overshoot.
        when (mode) {
            0 -> view.tag = value
            else -> view.also {
                it.setImageResource(value)
                it.animate()
                        .setDuration(125)
                        .setInterpolator(OvershootInterpolator())
                        .scaleY(1f)
                        .scaleX(1f)
                        .start()
            }
        }
    }


}
