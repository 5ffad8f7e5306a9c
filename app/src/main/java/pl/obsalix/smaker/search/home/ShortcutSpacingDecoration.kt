/*
 * Spacing between the search home's shortcut tiles: every tile gets half the gap on each side, so
 * neighbouring tiles end up one full gap apart.
 */
package pl.obsalix.smaker.search.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShortcutSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
    }
}
