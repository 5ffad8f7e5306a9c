/*
 * Builds the two halves of the swipe hint on the shopping lists: a fake drag that presses a row
 * at its centre and moves it sideways by distance, and one that moves it back and lifts the
 * finger. Both replay their progress as touch events on the RecyclerView.
 */
package pl.obsalix.smaker.shopping.root

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun swipeOutAnimator(recyclerView: RecyclerView, item: View, distance: Float): ValueAnimator {
    val x = item.x + item.width / 2f
    val y = item.y + item.height / 2f
    return ValueAnimator.ofFloat(x, x + distance).apply {
        duration = 300L
        addListener(SyntheticTouchAnimatorListener(x, y, recyclerView, 1))
        addUpdateListener(FakeDragAnimatorListener(y, recyclerView, 0))
    }
}

fun swipeBackAnimator(recyclerView: RecyclerView, item: View, distance: Float): ValueAnimator {
    val x = item.x + item.width / 2f
    val y = item.y + item.height / 2f
    return ValueAnimator.ofFloat(x + distance, x).apply {
        duration = 300L
        addUpdateListener(FakeDragAnimatorListener(y, recyclerView, 1))
        addListener(SyntheticTouchAnimatorListener(x, y, recyclerView, 0))
    }
}
