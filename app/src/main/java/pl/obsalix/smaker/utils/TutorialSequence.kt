/*
 * A tutorial run over a screen: the tap targets collected in targets are shown one after another
 * by TapTargetView's TapTargetSequence, optionally over a dimmed background.
 */
package pl.obsalix.smaker.utils

import android.app.Activity
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import pl.obsalix.smaker.R

class TutorialSequence(private val activity: Activity) {

    val targets = mutableListOf<TapTarget>()

    var isDimBackground = false

    private var cancelable = false

    /** A cancelled target moves the sequence on to the next one instead of ending it. */
    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /** Does nothing when no target was added. */
    fun show() {
        if (isDimBackground) {
            targets.forEach { it.dimColor(R.color.black) }
        }
        TapTargetSequence(activity)
            .targets(targets)
            .continueOnCancel(cancelable)
            .start()
    }
}
