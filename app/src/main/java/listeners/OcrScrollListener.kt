/*
 * Keeps an OCR photo pager's position in step with snap scrolling: settling on a new snapped item
 * reports its adapter position to the callback.
 */
package listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class OcrScrollListener(private val snapHelper: SnapHelper, private val onPositionChanged: (Int) -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * Adapter position of the last snapped item, or -1 until an idle state yields a different
     * position.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(view: RecyclerView, i: Int) {
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            // The value is -1 when there is no layout manager or no snapped view.
            val position = view.layoutManager?.run {
                snapHelper.findSnapView(this)?.let { snapView ->
                    getPosition(snapView)
                }
            } ?: -1

            if (lastPosition != position) {
                onPositionChanged(position)
                lastPosition = position
            }
        }
    }
}
