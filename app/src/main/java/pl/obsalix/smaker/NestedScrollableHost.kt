/*
 * Wraps a single scrollable child inside a ViewPager2 and decides, touch by touch, whether the
 * pager may take the gesture. On each intercepted event it finds the nearest ancestor ViewPager2
 * and reads its orientation. It then calls requestDisallowInterceptTouchEvent on its direct
 * parent, based on the drag direction and on whether the child can still scroll that way. The down
 * position saved in initialX and initialY is the base for every later move. The host itself never
 * intercepts: every path returns the FrameLayout default.
 */
package pl.obsalix.smaker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * A layout that lets its child scroll inside a parent [ViewPager2] along the pager's axis
 * before the pager takes over the gesture.
 */
class NestedScrollableHost(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Only the first child is checked; with no children every scroll check reports false.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up through View parents until it reaches a ViewPager2; it returns null if a non-View
     * parent comes first.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Minimum movement, in pixels, before a drag counts as a scroll.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Finger and content move opposite ways, so a drag delta of +12f asks whether the child
        // can scroll in direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {

        // Get the parent view pager
        val parentViewPager = parentViewPager ?: return super.onInterceptTouchEvent(e)

        // Get parent viewPager orientation
        val orientation = parentViewPager.orientation

        // Check if the child can scroll in either direction
        if (!canChildScroll(orientation, -1f) &&
            !canChildScroll(orientation, 1f)
        ) {
            // If the child cannot scroll either way along the pager's axis, nothing is requested
            // and the pager handles the gesture normally.
            return super.onInterceptTouchEvent(e)
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Blocks all ancestors from intercepting until a move shows which way the drag
                // goes.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

                // Movement along the pager's axis counts half
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                val touchSlop = this.touchSlop.toFloat()

                // While both scaled distances stay within the slop, the block set on the down
                // event stays in force.
                if (scaledDx <= touchSlop && scaledDy <= touchSlop) return super.onInterceptTouchEvent(e)

                // Example with a horizontal pager: dx 40 and dy 30 give scaledDx 20 and scaledDy
                // 30, so the move counts as perpendicular and the pager is allowed to intercept.
                if (isVpHorizontal == (scaledDx > scaledDy)) {
                    // Gesture is parallel, query child if movement in that direction is possible
                    val canChildScrollForward = canChildScroll(orientation, if (isVpHorizontal) dx else dy)
                    // Disallow only when the child can scroll in that direction
                    parent.requestDisallowInterceptTouchEvent(canChildScrollForward)
                } else {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
