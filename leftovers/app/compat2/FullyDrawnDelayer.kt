/*
 * Defers a runnable until the activity's next frame is drawn. It acts as an Executor whose execute
 * call stores the task and forces a redraw. onDraw runs the stored task once. The listener is then
 * removed through a posted run() when the activity's FullyDrawnReporter says it has reported, or
 * when about ten seconds pass with nothing pending.
 */
package app.compat2

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.p0
import java.util.concurrent.Executor

class FullyDrawnDelayer(@JvmField val activity: p0) :
    ViewTreeObserver.OnDrawListener, Runnable, Executor {

    /**
     * Fixed at construction as uptime plus 10000 ms, and checked only when a frame draws with no
     * task pending.
     */
    @JvmField
    val timeoutMs = SystemClock.uptimeMillis() + 10000
    @JvmField
    var addedListener = false
    @JvmField
    var runnable: Runnable? = null

    fun addDrawListenerOnce(v: View) {
        if (addedListener) return

        addedListener = true
        v.viewTreeObserver.addOnDrawListener(this)
    }

    /**
     * Only one task is held at a time; a second execute before the next draw replaces the first.
     */
    override fun execute(runnable: Runnable) {
        this.runnable = runnable
        val decor = activity.window.decorView
        if (addedListener) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate()
            } else {
                decor.postInvalidate()
            }
        } else {
            decor.postOnAnimation(androidx.fragment.app.l(this, 16))
        }
    }

    // Stops listening once the reporter is done, or when the timeout passes with nothing pending
    override fun onDraw() {
        val r = runnable
        if (r == null) {
            if (SystemClock.uptimeMillis() > timeoutMs) {
                addedListener = false
                activity.window.decorView.post(this)
            }
            return
        }
        r.run()
        runnable = null
        val fullyDrawnReporter = activity.fullyDrawnReporter
        val included = synchronized(fullyDrawnReporter.lock) {
            fullyDrawnReporter.reportedFullyDrawn
        }
        if (included) {
            addedListener = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
