/*
 * Paging adapter that mixes ad slots and recipe tiles in one list. config decides per position
 * which kind appears and supplies its data. The kind's ordinal serves as the view type, so
 * creation and binding agree. Holders reach the click callbacks and the lifecycle through their
 * owner, which is this adapter.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.smaker.ad.AdPlace
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import app.binding.AdItemBinding
import app.binding.TileBinding
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler

class LatestRecipesAdapter(
    val lifecycle: Lifecycle,
    val config: PagingAdConfig,
    val onItemClick: (ContentPreview) -> Unit,
    val onItemLongClick: (ContentPreview) -> Unit,
    val onAuthorClick: (User) -> Unit
) : PagingDataAdapter<ListItem, LatestViewHolderBase>(LatestItemDiffCallback) {

    override fun getItemViewType(position: Int): Int =
        PagingAdConfig.getItemType(position).ordinal

    override fun onBindViewHolder(holder: LatestViewHolderBase, position: Int) {
        val pagingItem = getItem(position)
        // resolveData gets both the paged item and the position. The casts below throw
        // ClassCastException if it returns the wrong kind of data for that position.
        val data = config.resolveData(pagingItem, position)
        when (PagingAdConfig.getItemType(position)) {
            LatestItemType.Ad -> {
                holder as LatestRecipesViewHolder
                data as AdPlace
                // Ads bind to this adapter's lifecycle, which the fragment sets to its view
                // lifecycle.
                holder.binding.adView.bind(data, holder.owner.lifecycle)
            }
            LatestItemType.Content -> {
                holder as BindingViewHolder
                data as RecipePreview
                holder.binding.tileView.apply {
                    setData(data)
                    setClickListeners(
                        holder.owner.onItemClick,
                        holder.owner.onAuthorClick,
                        ContentActionHandler(holder.owner, 5)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LatestItemType.Ad.ordinal -> LatestRecipesViewHolder(this, AdItemBinding.inflate(inflater, parent))
            LatestItemType.Content.ordinal -> BindingViewHolder(this, TileBinding.inflateTileContent(inflater, parent))
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }
}
