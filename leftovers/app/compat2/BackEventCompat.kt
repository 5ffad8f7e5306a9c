/*
 * Copies the touch position, progress, swipe edge and, where supported, the frame time out of a
 * platform BackEvent into read-only fields during construction, so later readers never touch the
 * BackEvent again. The frame time is the only value read behind an API-level check.
 */
package app.compat2

import android.os.Build
import android.window.BackEvent
import androidx.core.widget.i_2

/**
 * Information about progress being made in a back gesture.
 */
class BackEventCompat(backEvent: BackEvent) {
    /**
     * The absolute touch-x location of the input event.
     */
    @JvmField
    val touchX: Float

    /**
     * The absolute touch-y location of the input event.
     */
    @JvmField
    val touchY: Float

    /**
     * The progress being made for the current back gesture.
     */
    @JvmField
    val progress: Float

    /**
     * @see BackEvent.EDGE_LEFT
     *
     * @see BackEvent.EDGE_RIGHT
     */
    @JvmField
    val swipeEdge: Int

    /**
     * The frame time of this input event in milliseconds, or 0 below API 36.
     */
    @JvmField
    val frameTimeMillis: Long

    init {
        var frameTimeMillis = 0L
        this.touchX = i_2.l(backEvent)
        this.touchY = i_2.m(backEvent)
        this.progress = i_2.i(backEvent)
        this.swipeEdge = i_2.k(backEvent)
        // The frame-time getter runs only on API 36 or higher. Elsewhere the field keeps the 0 set
        // above, so a 0 means either an older device or a real zero time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
            frameTimeMillis = AccessibilityNodeCompat.getFrameTimeMillis(backEvent)
        }
        this.frameTimeMillis = frameTimeMillis
    }

    override fun toString(): String {
        return ("BackEventCompat{"
                + "touchX=" + this.touchX
                + ", touchY=" + this.touchY
                + ", progress=" + this.progress
                + ", swipeEdge=" + this.swipeEdge
                + ", frameTimeMillis=" + this.frameTimeMillis
                + "}")
    }

}
