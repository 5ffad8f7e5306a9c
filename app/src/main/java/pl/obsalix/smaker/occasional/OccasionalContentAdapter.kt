/*
 * Shows the paged list of content tiles and ad slots. View types and bound data come from
 * AdInsertionConfig by position, not from the item itself. Each holder keeps the adapter, so
 * binding can reach the lifecycle and the click listeners.
 */
package pl.obsalix.smaker.occasional

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import app.binding.AdItemBinding
import app.binding.TileBinding
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.ad.AdPlace

class OccasionalContentAdapter(
    val lifecycle: Lifecycle,
    val config: AdInsertionConfig,
    val onContentClick: ContentClickListener,
    val onContentLongClick: ContentClickListener,
    val onUserClick: ContentClickListener
) : PagingDataAdapter<ListItem, OccasionalBaseViewHolder>(ItemDiffCallback) {

    /**
     * The type is taken from the position, so it is correct only while ads sit exactly where
     * typeAt expects them. Example: position 5 returns the Ad ordinal.
     */
    override fun getItemViewType(position: Int): Int = config.typeAt(position).ordinal

    override fun onBindViewHolder(holder: OccasionalBaseViewHolder, position: Int) {
        val item = getItem(position)
        // getItem may return null for a placeholder. In that case an ad position still gets
        // adPlace, and a content position gets null.
        val data = config.dataFor(item, position)
        when (config.typeAt(position)) {
            OccasionalItemType.Ad -> {
                holder as OccasionalAdViewHolder
                holder.binding.adView.bind(
                    adPlace = data as AdPlace,
                    lifecycle = holder.adapter.lifecycle
                )
            }
            OccasionalItemType.Content -> {
                holder as ContentViewHolder
                // The cast is nullable, so a placeholder tile is bound with null data.
                val contentPreview = data as ContentPreview?
                val adapter = holder.adapter
                val callback = { preview: ContentPreview -> adapter.onContentLongClick(preview) }
                holder.binding.tileView.run {
                    setData(contentPreview)
                    setClickListeners(
                        holder.adapter.onContentClick,
                        holder.adapter.onUserClick,
                        callback
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OccasionalBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ordinal from getItemViewType picks the holder and layout. Any other value throws.
        return when (viewType) {
            OccasionalItemType.Ad.ordinal ->
                OccasionalAdViewHolder(
                    this,
                    AdItemBinding.inflate(inflater, parent)
                )
            OccasionalItemType.Content.ordinal ->
                ContentViewHolder(
                    adapter = this,
                    binding = TileBinding.inflateTileContent(inflater, parent)
                )
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }
}
