/*
 * Holds a shopping-tile layout as an item view holder and wires the tile's three click listeners
 * to callbacks on the given adapter.
 */
package app.tiles

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.ocr.ocrfiles.OcrListAdapter
import pl.obsalix.smaker.views.tiles.TileMediumView

class ContentTileViewHolder(adapter: OcrListAdapter, val binding: ShoppingTileBinding) :
    RecyclerView.ViewHolder(binding.rootView as FrameLayout) {

    /**
     * The order matters: the callbacks with types 0, 1 and 2 fire the item, author and save
     * listeners, and 2 falls into the default branch.
     */
    init {
        (binding.secondaryRoot as TileMediumView).setClickListeners(
            TileCallback(adapter, 0),
            TileCallback(adapter, 1),
            TileCallback(adapter, 2)
        )
    }
}
