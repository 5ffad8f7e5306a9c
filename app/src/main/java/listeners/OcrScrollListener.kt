/*
 * Keeps an OCR photo pager's toolbar and page indicator in step with snap scrolling. Dragging
 * refreshes the photo being left, and settling on a new snapped item updates the fragment's
 * position. Toolbar icons are disabled while scrolling and re-enabled once idle.
 */
package listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import pl.obsalix.smaker.ocr.ocrfiles.ListItem
import pl.obsalix.smaker.ocr.ocrfiles.OcrListFragment
import pl.obsalix.smaker.ocr.ocrfiles.OcrListItemType

class OcrScrollListener(private val snapHelper: SnapHelper, private val fragment: OcrListFragment) : RecyclerView.OnScrollListener() {
    /**
     * Adapter position of the last snapped item, or -1 until an idle state yields a different
     * position.
     */
    private var lastPosition = -1
    /**
     * True only until the first onScrolled call, so that call keeps icons enabled and every later
     * one disables them.
     */
    private var settling = true

    override fun onScrollStateChanged(view: RecyclerView, i: Int) {
        when(i) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Before any snap, refreshes the first Photo item, or -1 if there is none.
                val tmpPosition = if(lastPosition == -1) {
                    fragment.imagesAdapter.run {
                        (items as List<ListItem>).indexOfFirst {
                            it.type == OcrListItemType.Photo
                        }
                    }
                } else lastPosition

                fragment.refreshPhotoAt(tmpPosition)
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The value is -1 when there is no layout manager or no snapped view.
                val position = view.layoutManager?.run {
                    snapHelper.findSnapView(this)?.let { snapView ->
                        getPosition(snapView)
                    }
                } ?: -1

                val isNewIndex = lastPosition != position

                fragment.viewBinding.run {
                    ocrBottomToolbar.setIconsEnable(true)
                }

                if(isNewIndex) {
                    fragment.run {
                        currentPosition = position
                        viewBinding.ocrTopToolbar.setCurrentPage(currentPosition + 1)
                        // The page indicator is 1-based, so position 4 shows page 5; with 5 items,
                        // 4 + 1 != 5 is false, so icons stay disabled on the last item.
                        viewBinding.ocrBottomToolbar.setIconsEnable(currentPosition + 1 != (imagesAdapter.items as List<ListItem>).size)
                    }

                    lastPosition = position
                }
            }
        }
    }

    override fun onScrolled(view: RecyclerView, i: Int, i1: Int) {
        fragment.viewBinding.run {
            ocrBottomToolbar.setIconsEnable(settling)
        }

        settling = false
    }
}
