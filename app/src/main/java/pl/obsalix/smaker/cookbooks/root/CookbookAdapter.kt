/*
 * Paged adapter for the cookbook list with two tile kinds chosen by each item's TileType: content
 * cookbooks get a small tile filled with the cookbook, local ones a tile that only reacts to
 * clicks. The enum ordinal serves as the view type, and onCreateViewHolder maps it back through
 * values().
 */
package pl.obsalix.smaker.cookbooks.root

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemViewHolderBinding
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.CookBookLocalTile
import pl.obsalix.smaker.cookbooks.CookBookSmallTile

class CookbookAdapter(val onCookbookClick: (Cookbook) -> Unit, val onCookbookAction: (Cookbook) -> Unit) : PagingDataAdapter<CookbookListItem, RecyclerView.ViewHolder>(
    CookbookDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        val cookbook = getItem(position)
        // Null placeholders count as Content, so they get a small tile.
        return (cookbook?.type ?: TileType.Content).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder as CookBookViewHolder
        // A small tile receives null data for placeholders, while a local tile gets its click
        // listener only when the item is present.
        when (holder) {
            is SmallTileViewHolder -> (holder.binding.rootView as CookBookSmallTile).setData(item?.data as Cookbook?)
            is LocalTileViewHolder -> (item?.data as Cookbook?)?.let { cookbook ->
                val onItemClick = holder.adapter.onCookbookClick
                (holder.binding.rootView as CookBookLocalTile).setOnClickListener { onItemClick(cookbook) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeValue = TileType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewTypeValue) {
            TileType.Content -> ItemViewHolderBinding.inflateCookBook(layoutInflater, parent)
                .let { SmallTileViewHolder(this, it) }

            TileType.Local -> {
                val view = layoutInflater.inflate(R.layout.list_item_cookbook_local, parent, false)
                    ?: throw NullPointerException("rootView")
                // The inflated root must be a CookBookLocalTile, or the cast throws.
                ItemViewHolderBinding(view as CookBookLocalTile, 26)
                    .let { LocalTileViewHolder(this, it) }
            }
        }
    }

}
