/*
 * Paging adapter serving two lists. With type 0 it shows article tiles and ads driven by
 * ArticlesAdapterConfig; any other type shows recipe tiles, ads, a header and filters driven by
 * CategoryConfig. Each slot's view type comes from its position, not from the loaded item, so ad
 * slots exist even before data arrives. Both config and lifecycle must be assigned before the
 * first bind, and config must match type or the casts throw.
 */
package pl.obsalix.smaker.articles

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ShoppingTileBinding
import app.binding.TileBinding
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.preview.article.ArticlePreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.ad.AdPlace
import pl.obsalix.smaker.ad.AdView
import pl.obsalix.smaker.home.category.AdViewHolder
import pl.obsalix.smaker.home.category.CategoryConfig
import pl.obsalix.smaker.home.category.CategoryHeaderView
import pl.obsalix.smaker.home.category.PlaceholderViewHolder
import pl.obsalix.smaker.home.category.CategoryItemType
import pl.obsalix.smaker.home.category.CategoryViewHolderBase
import pl.obsalix.smaker.home.category.FiltersView
import pl.obsalix.smaker.home.category.CategoryViewHolder
import pl.obsalix.smaker.home.category.ListItem
import pl.obsalix.smaker.home.category.RecipeTileViewHolder

class ContentPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<out Any>,
    /**
     * 0 serves the articles list, any other value serves a recipe category list.
     */
    private val type: Int
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<Any>) {
    /**
     * Must be an ArticlesAdapterConfig when type is 0 and a CategoryConfig otherwise. Reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var config: Any

    /**
     * Handed to AdView.bind for every ad slot, so it must be set before any ad position is bound.
     */
    lateinit var lifecycle: Lifecycle

    var listeners: Any? = null

    /**
     * Returns the enum ordinal so that onCreateViewHolder can match it back. For example, with
     * type 0, position 12 yields the Ad ordinal.
     */
    override fun getItemViewType(position: Int) = when (type) {
        0 -> (config as ArticlesAdapterConfig).viewTypeAt(position).ordinal
        else -> CategoryConfig.typeForPosition(position).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                holder as ArticleViewHolder
                // getItem returns null for a slot that has not loaded yet. It also tells Paging
                // which position is being shown, which drives the loading of further pages.
                val item = getItem(position) as AdapterItem<Any?>?
                val data = (config as ArticlesAdapterConfig).dataFor(item, position)
                // The type is recomputed from the position, so it matches the holder created for
                // the same position through getItemViewType.
                when ((config as ArticlesAdapterConfig).viewTypeAt(position)) {
                    ArticleItemType.Ad -> (holder as ItemViewHolder).run {
                        (binding.secondaryRoot as AdView).bind(data as AdPlace, adapter.lifecycle)
                    }
                    ArticleItemType.ArticleTileView -> (holder as TileViewHolder).run {
                        // Null is passed through unchanged when the item at this position has not
                        // loaded yet.
                        binding.tileView.setData(data as ArticlePreview?)
                    }
                }
            }
            else -> {
                // Every holder created for a category list must extend CategoryViewHolderBase, or
                // this cast throws.
                holder as CategoryViewHolderBase
                val item = getItem(position) as ListItem?
                val data = (config as CategoryConfig).resolveContent(item, position)
                when (CategoryConfig.typeForPosition(position)) {
                    CategoryItemType.Ad -> (holder as AdViewHolder).run {
                        (binding.secondaryRoot as AdView).bind(data as AdPlace, adapter.lifecycle)
                    }
                    CategoryItemType.RecipeTileView -> (holder as RecipeTileViewHolder).run {
                        binding.tileView.setData(data as RecipePreview?)
                    }
                    CategoryItemType.Header -> (holder as PlaceholderViewHolder).run {
                        (binding.secondaryRoot as CategoryHeaderView).setData(data as RecipeCategory)
                    }
                    // Filters need no per-position data, so nothing is bound.
                    CategoryItemType.Filters -> Unit
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (type) {
        0 -> {
            val inflater = LayoutInflater.from(parent.context)
            when (viewType) {
                // Each branch pairs a binding with the holder class that onBindViewHolder later
                // casts to; any mismatch throws ClassCastException.
                ArticleItemType.Ad.ordinal -> ShoppingTileBinding.inflateRectangleAd(inflater, parent).let { ItemViewHolder(this, it) }
                ArticleItemType.ArticleTileView.ordinal -> TileBinding.inflateTile(inflater, parent).let { TileViewHolder(this, it) }
                else -> throw IllegalArgumentException("Unknown viewType $viewType")
            }
        }
        else -> {
            val inflater = LayoutInflater.from(parent.context)
            when (viewType) {
                CategoryItemType.Ad.ordinal -> ShoppingTileBinding.inflateRectangleAd(inflater, parent)
                    .let { AdViewHolder(this, it) }
                CategoryItemType.RecipeTileView.ordinal -> TileBinding.inflateTile(inflater, parent)
                    .let { RecipeTileViewHolder(this, it) }
                CategoryItemType.Header.ordinal -> {
                    // The header layout is inflated without being attached, because RecyclerView
                    // attaches item views itself. Its child with id header must exist, or a
                    // NullPointerException naming that resource is thrown.
                    val view = inflater.inflate(R.layout.item_category_header, parent, false)
                    val header = ViewBindings.findChildViewById<CategoryHeaderView>(view, R.id.header)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.header)
                        )
                    // The root of item_category_header must be a FrameLayout for this cast to
                    // succeed.
                    PlaceholderViewHolder(ShoppingTileBinding(view as FrameLayout, header, 0))
                }
                CategoryItemType.Filters.ordinal -> {
                    val view = inflater.inflate(R.layout.item_filters, parent, false)
                        ?: throw NullPointerException("rootView")
                    // The root of item_filters must be a FiltersView, or the cast throws.
                    CategoryViewHolder(view as FiltersView)
                }
                else -> throw IllegalArgumentException("Unknown viewType $viewType")
            }
        }
    }
}
