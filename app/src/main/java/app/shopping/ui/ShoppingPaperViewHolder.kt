/*
 * Wraps a shopping tile binding as a list view holder and, on construction, gives the tile's
 * ShoppingPaperView a ContentActionHandler bound to the filter adapter.
 */
package app.shopping.ui

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperView
import pl.obsalix.smaker.search.filters.list.FilterListAdapter

internal class ShoppingPaperViewHolder(
    adapter: FilterListAdapter,
    val binding: ShoppingTileBinding
) : RecyclerView.ViewHolder(binding.rootView as FrameLayout) {

    /**
     * The binding's root must be a FrameLayout and its secondary root a ShoppingPaperView, or the
     * casts throw.
     */
    init {
        (binding.secondaryRoot as ShoppingPaperView).setListeners(
            ContentActionHandler(
                adapter,
                22
            )
        )
    }

}
