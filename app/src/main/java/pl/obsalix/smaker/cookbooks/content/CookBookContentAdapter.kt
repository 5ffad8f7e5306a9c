/*
 * Paged list adapter for a cookbook's contents, mixing a header, content tiles and ad slots.
 * ContentTypeResolver decides each position's kind. getItemViewType stores that kind's ordinal,
 * and onCreateViewHolder turns it back into the enum to inflate the matching layout.
 * onBindViewHolder casts both holder and data by the same kind. The header reads cookbook, total
 * and contentState from the adapter through its holder's owner. Tiles get the three click
 * callbacks through their holder's adapter.
 */
package pl.obsalix.smaker.cookbooks.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import pl.obsalix.smaker.ad.AdPlaces
import app.binding.ItemViewHolderBinding
import app.binding.ShoppingTileBinding
import app.binding.TileBinding
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ad.AdPlace
import pl.obsalix.smaker.ad.AdView

class CookBookContentAdapter(
    val cookbook: Cookbook,
    val typeResolver: ContentTypeResolver,
    val lifecycleOwner: LifecycleOwner,
    val onItemClick: ContentCallback,
    val onSaveClick: ContentCallback,
    val onAuthorClick: ContentCallback
) : PagingDataAdapter<Item, CookBookContentViewHolder>(ContentDiffCallback) {

    /**
     * Must be assigned before any header is bound, because header binding reads it through the
     * holder's owner.
     */
    lateinit var total: MutableLiveData<Int>
    /**
     * Passed to the header as is, so it may be null when bound.
     */
    var contentState: MutableLiveData<String>? = null
    var databaseResult: ItemsDatabase? = null

    /**
     * The ordinal is decoded by ContentItemType.values() in onCreateViewHolder, so both sides stay
     * in step as long as they use the same enum.
     */
    override fun getItemViewType(position: Int): Int = ContentTypeResolver.typeOf(position).ordinal

    override fun onBindViewHolder(holder: CookBookContentViewHolder, position: Int) {
        // With no loaded item at this position, the fallback depends on its kind: ad slots get
        // AdPlaces.RECTANGLE_RECIPE_BOOK, while headers and tiles get null.
        val data = getItem(position)?.data
            ?: when (ContentTypeResolver.typeOf(position)) {
                ContentItemType.Header -> null
                ContentItemType.ContentItem -> null
                ContentItemType.Ad -> AdPlaces.RECTANGLE_RECIPE_BOOK
            }
        // Resolved again from the position, so the holder cast below matches the holder
        // onCreateViewHolder built for this same type.
        when (ContentTypeResolver.typeOf(position)) {
            ContentItemType.Header -> {
                val headerHolder = holder as CookBookHeaderViewHolder
                val headerData = data as HeaderData?
                (headerHolder.item.rootView as CookBookContentHeader)
                    .bind(
                        headerHolder.owner.lifecycleOwner,
                        headerHolder.owner.cookbook,
                        headerHolder.owner.total,
                        headerHolder.owner.contentState
                    )
            }
            ContentItemType.ContentItem -> {
                val itemHolder = holder as ContentItemViewHolder
                // May be null when the page item is not loaded, and is passed to the tile as is.
                val preview = data as ContentPreview?
                itemHolder.binding.run {
                    tileView.setData(preview)
                    // Listeners are set on every bind, so a recycled tile always gets this
                    // adapter's callbacks.
                    tileView.setClickListeners(
                        itemHolder.adapter.onItemClick,
                        itemHolder.adapter.onAuthorClick,
                        itemHolder.adapter.onSaveClick
                    )
                }
            }
            ContentItemType.Ad -> {
                val adHolder = holder as CookBookAdViewHolder
                val place = data as AdPlace
                (adHolder.item.secondaryRoot as AdView).apply {
                    bind(place, adHolder.owner.lifecycleOwner.lifecycle)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookBookContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inverse of getItemViewType: for example ordinal 2 maps back to the third enum entry.
        return when (ContentItemType.values()[viewType]) {
            ContentItemType.Header -> {
                // Inflated without attaching, since RecyclerView adds the view itself.
                val view = inflater.inflate(R.layout.item_cookbook_content_header, parent, false)
                    ?: throw NullPointerException("rootView")
                val header = view as CookBookContentHeader
                val holder = ItemViewHolderBinding(header, 7)
                CookBookHeaderViewHolder(this, holder)
            }
            ContentItemType.ContentItem -> ContentItemViewHolder(this, TileBinding.inflateTile(inflater, parent))
            ContentItemType.Ad -> CookBookAdViewHolder(
                this,
                ShoppingTileBinding.inflateContentAd(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
