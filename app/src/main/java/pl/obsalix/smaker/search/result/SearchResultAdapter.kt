/*
 * Adapts paged search results into three row types chosen only by position through
 * SearchResultConfig: a header, ads and content tiles. The view type number is the ResultType
 * ordinal, so getItemViewType, onCreateViewHolder and onBindViewHolder must agree on it. When
 * bound, the header observes the total count, ads attach to a lifecycle, and tiles get the three
 * click handlers. ItemDiffCallback decides row identity when new pages arrive.
 */
package pl.obsalix.smaker.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.ad.AdPlace
import app.binding.AdItemBinding
import app.binding.ItemViewHolderBinding
import app.binding.TileBinding
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ad.AdView
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.views.tiles.TileView

class SearchResultAdapter(
    val lifecycleOwner: LifecycleOwner, val config: SearchResultConfig,
    total: MutableLiveData<Int>,
    val onItemClick: (ContentPreview) -> Unit,
    val onFavoriteClick: (ContentPreview) -> Unit,
    val onLongClick: (User) -> Unit,
) : PagingDataAdapter<SearchResultItem, SearchResultViewHolder>(ItemDiffCallback) {

    /**
     * Exposes the mutable total only as read-only LiveData.
     */
    val total: LiveData<Int> = total

    /**
     * The type comes from the position, not the item, so placeholders get the right holder before
     * their data loads.
     */
    override fun getItemViewType(position: Int): Int = SearchResultConfig.typeForPosition(position).ordinal

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // Can be null for an unloaded placeholder; reading it also lets paging load nearby pages.
        val item = getItem(position)
        val data = config.getItemData(item, position)

        when (SearchResultConfig.typeForPosition(position)) {
            ResultType.Header -> {
                // Asserts the header row's data is Unit; any other value at position 0 throws.
                data as Unit
                val headerHolder = holder as HeaderViewHolder
                val headerView = headerHolder.binding.root as SearchResultHeaderView
                val owner = headerHolder.callbacks.lifecycleOwner
                val headerTotal = headerHolder.callbacks.total
                headerView.lifecycleOwner = owner
                // The old observer is removed before the new source is set, so a recycled header
                // is never registered twice.
                headerView.total?.removeObserver(headerView)
                headerView.total = headerTotal
                // placeholder count while the loader is shown
                headerView.showCount(9999, true)
                // If the owner is active and total already has a value, onChanged runs at once and
                // hides the loader.
                headerTotal.observe(owner, headerView)
            }
            // Ad rows use a ContentViewHolder. Its ad view is bound to the AdPlace and to the
            // lifecycle reached through the holder.
            ResultType.Ad -> (holder as ContentViewHolder)
                .binding.adView.bind(data as AdPlace, holder.callbacks.lifecycleOwner.lifecycle)
            ResultType.Content -> {
                val contentHolder = holder as ContentViewHolder2
                val contentPreview = data as ContentPreview?
                val tileView = contentHolder.binding.tileView.apply { setData(contentPreview) }
                val adapter = contentHolder.adapter
                // Handlers go in the order favourite, long press, item click.
                tileView.setClickListeners(adapter.onFavoriteClick, adapter.onLongClick, adapter.onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each branch must match a ResultType ordinal from getItemViewType.
        return when (viewType) {
            ResultType.Header.ordinal -> {
                val view = inflater.inflate(R.layout.view_search_result_header_item, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must be a SearchResultHeaderView or this cast throws.
                val binding = ItemViewHolderBinding(view as SearchResultHeaderView, 28)

                HeaderViewHolder(this, binding)
            }
            ResultType.Ad.ordinal -> {
                val view = inflater.inflate(R.layout.view_search_result_ad_item, parent, false)
                    ?: throw NullPointerException("rootView")
                // The ad layout's root must be an AdView.
                val binding = AdItemBinding(view as AdView, 1)

                ContentViewHolder(this, binding)
            }
            ResultType.Content.ordinal -> {
                val view = inflater.inflate(R.layout.view_search_result_content_item, parent, false)
                val tileView: TileView = ViewBindings.findChildViewById<TileView>(view, R.id.tileView)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tileView)))
                // The content layout's root must be a FrameLayout holding the tileView.
                val binding = TileBinding(view as FrameLayout, tileView, 2)

                ContentViewHolder2(this, binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }
}
