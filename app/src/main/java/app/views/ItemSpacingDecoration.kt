/*
 * Gives each RecyclerView row a bottom gap that the spacing callback computes from the row's
 * adapter position.
 */
package app.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.cookbooks.content.ContentCallback

class ItemSpacingDecoration(val spacing: ContentCallback) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A row being removed can report NO_POSITION, -1, which is passed on as is.
        outRect.bottom = spacing(parent.getChildAdapterPosition(view)) as Int
    }

}
