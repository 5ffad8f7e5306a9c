/*
 * Replays an animator's progress as synthetic touch moves on a RecyclerView, so a swipe can run
 * without a finger. On every frame it obtains an ACTION_MOVE MotionEvent whose x is the animated
 * value and whose y is the fixed offsetX. The current uptime is used as both down time and event
 * time.
 */
package pl.obsalix.smaker.shopping.root

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class FakeDragAnimatorListener(
    private val offsetX: Float,
    private val recyclerView: RecyclerView,
    private val actionState: Int
) :
    ValueAnimator.AnimatorUpdateListener {

    @SuppressLint("Recycle")
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Every actionState value builds the same event, so 0 and any other value behave alike.
        when (actionState) {
            0 -> {
                val uptimeMillis = SystemClock.uptimeMillis()
                // The cast to Float throws ClassCastException unless the animator produces float
                // values.
                val event = MotionEvent.obtain(
                    uptimeMillis,
                    uptimeMillis,
                    MotionEvent.ACTION_MOVE,
                    valueAnimator.animatedValue as Float,
                    offsetX,
                    0
                )
                recyclerView.dispatchTouchEvent(event)
            }
            else -> {
                val uptimeMillis = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(
                    uptimeMillis,
                    uptimeMillis,
                    MotionEvent.ACTION_MOVE,
                    valueAnimator.animatedValue as Float,
                    offsetX,
                    0
                )
                recyclerView.dispatchTouchEvent(event)
            }
        }
    }
}
