/*
 * Supplies the home "today" list with one view holder per content section, picked by the ordinal
 * of each item's content type, and binds each section's payload into its custom view. Every
 * created holder is recorded in a weak map, so saveState can walk the live holders and snapshot
 * each item view's hierarchy state keyed by stable id. restoreState only stores the parcelled
 * state. The per-page states are applied later in onBindViewHolder, when a holder with a matching
 * id is bound, and each is removed once used. lifecycle and listeners are lateinit and must be set
 * before binding, because binding reads them through each holder's owner.
 */
package app.home.holders

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import pl.obsalix.smaker.ad.AdPlaces
import app.binding.ShoppingTileBinding
import androidx.viewpager2.adapter.StatefulAdapter

import java.util.WeakHashMap

import pl.obsalix.smaker.R
import pl.obsalix.smaker.ad.AdPlace
import pl.obsalix.smaker.ad.AdView
import pl.obsalix.smaker.home.BaseTodayContentViewHolder
import pl.obsalix.smaker.home.TodayContentItemListeners
import pl.obsalix.smaker.home.today.TodayContentListAdapter.AdapterSavedState
import pl.obsalix.smaker.home.today.TodayContentListAdapter.PageState
import pl.obsalix.smaker.home.today.latest.RecipeCardsStackView
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperSliderView
import pl.obsalix.smaker.home.today.slider.TilesSliderView
import app.tiles.SectionData
import items2.ItemListData
import pl.obsalix.smaker.home.today.suggested.SuggestedTagsView
import pl.obsalix.smaker.profile.ItemDiffCallback

class TodayContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StatefulAdapter {

    /**
     * Items drive the count, ids and view types; each delegate value must be a Number, since
     * getItemId and binding cast it to get the stable id.
     */
    @JvmField var items: List<HomeItem> = emptyList()
    /**
     * Weak keys let holders dropped by the RecyclerView be collected; the values are placeholders,
     * so the map works as a weak set of live holders for saveState.
     */
    @JvmField val holderTokens = WeakHashMap<BaseTodayContentViewHolder, Any>()
    /**
     * Pending state from restoreState; entries are used up as matching pages bind, and the field
     * is cleared when none remain.
     */
    @JvmField var adapterState: AdapterSavedState? = null

    lateinit var lifecycle: Lifecycle

    lateinit var listeners: TodayContentItemListeners

    init { setHasStableIds(true) }

    /**
     * Only holders still alive contribute, so a page whose holder was collected loses its state;
     * each PageState pairs the holder's last bound stable id with its hierarchy snapshot.
     */
    override fun saveState(): Bundle = Bundle().apply {
        val pageStates = holderTokens.keys.filter { it.itemId == it.stableId }.map {
            val array = SparseArray<Parcelable>()
            it.itemView.saveHierarchyState(array)
            PageState(it.stableId, array)
        }
        putParcelable("todayContentAdapterState", AdapterSavedState(ArrayList(pageStates)))
    }

    /**
     * Input that is not a Bundle is ignored and leaves adapterState unchanged.
     */
    override fun restoreState(savedState: Parcelable) {
        (savedState as? Bundle)?.also {
            // A class loader is needed before the custom AdapterSavedState parcelable can be
            // unparcelled; it is set only when the bundle has none.
            if (it.classLoader == null) {
                it.classLoader = TodayContentAdapter::class.java.classLoader
            }
            adapterState = BundleCompat.getParcelable(
                it,
                "todayContentAdapterState",
                AdapterSavedState::class.java
            )
        }
    }

    override fun getItemCount() = items.size

    /** Rebinds every row after items were replaced. */
    fun refresh() = notifyDataSetChanged()

    /**
     * The stable id is the item's delegate value; a non-Number value throws ClassCastException.
     */
    override fun getItemId(position: Int) =
        (items[position].delegate.value as Number).toLong()

    /**
     * The view type is the content type ordinal, which onCreateViewHolder maps back to a holder
     * class.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as BaseTodayContentViewHolder)
        val homeItem = items[position]

        // Stored on the holder so saveState keys this view's state by item rather than by
        // position.
        holder.stableId = (homeItem.delegate.value as Number).toLong()
        val stableId = (homeItem.delegate.value as Number).toLong()
        // Restore the view hierarchy state saved for this page, if any
        adapterState?.let { state ->
            state.viewsStates.firstOrNull { p -> p.id != null && p.id == stableId }?.also { p ->
                holder.itemView.restoreHierarchyState(p.state)
                // Removing the applied entry means each saved page restores at most once, so a
                // later rebind of the same id cannot overwrite newer view state.
                state.viewsStates.remove(p)
            }
            // The check runs on every bind while state is pending, so an empty restored list is
            // dropped at the first bind and later binds skip the lookup.
            if (state.viewsStates.isEmpty()) {
                adapterState = null
            }
        }

        // Each branch casts the holder to the class created for that type in onCreateViewHolder
        // and the data to the matching payload; a mismatch throws ClassCastException.
        when (homeItem.type) {
            ContentType2.Occasional -> {
                holder as OccasionalSliderHolder
                (homeItem.data as SectionData).also {
                    (holder.binding.secondaryRoot as TilesSliderView).setData(it, holder.owner.listeners)
                }
            }

            ContentType2.Articles -> {
                holder as ArticlesSliderHolder
                (homeItem.data as SectionData).also {
                    (holder.binding.secondaryRoot as TilesSliderView).setData(it, holder.owner.listeners)
                }
            }

            ContentType2.ShoppingPapers -> {
                holder as ShoppingPapersViewHolder
                (homeItem.data as ShoppingPaperSliderView.Data).also {
                    val sliderView = holder.binding.secondaryRoot as ShoppingPaperSliderView
                    val listeners = holder.owner.listeners
                    val sliderBinding = sliderView.binding
                    val adapter = sliderView.adapter
                    // Equal data (compared with equals) skips the title, diff and adapter work;
                    // the diff is computed before items are replaced so dispatchUpdatesTo reports
                    // changes against the previous list.
                    if (sliderView.data != it) {
                        val title = sliderView.resources.getString(R.string.shopping_paper_slider_title)
                        val titleView = sliderBinding.titleView
                        val viewPager = sliderBinding.viewPager
                        titleView.text = title
                        val papers = it.papers
                        val diff = DiffUtil.calculateDiff(ItemDiffCallback(4, papers, adapter.shoppingItems))
                        adapter.shoppingItems = papers
                        diff.dispatchUpdatesTo(adapter)
                        adapter.listeners = listeners
                        // The pager gets its adapter only once; later updates arrive through the
                        // diff dispatch.
                        if (viewPager.adapter == null) {
                            viewPager.adapter = adapter
                        }
                    }
                    sliderView.data = it
                }
            }

            ContentType2.Latest -> {
                holder as RecipeCardsStackHolder
                (homeItem.data as RecipeCardsStackView.Data).also {
                    val stackView = holder.binding.secondaryRoot as RecipeCardsStackView
                    val listeners = holder.owner.listeners
                    val adapter = stackView.adapter
                    // Same equality guard as the shopping slider; data is stored even when
                    // unchanged.
                    if (stackView.data != it) {
                        val recipes = it.recipes
                        val diff = DiffUtil.calculateDiff(ItemDiffCallback(3, recipes, adapter.items as List<*>))
                        adapter.items = recipes
                        diff.dispatchUpdatesTo(adapter)
                        adapter.listeners = listeners
                        val stackBinding = stackView.binding
                        if ((stackBinding.viewPager as ViewPager2).adapter == null) {
                            (stackBinding.viewPager as ViewPager2).adapter = adapter
                        }
                    }
                    stackView.data = it
                }
            }

            ContentType2.SuggestedTags -> {
                holder as RootHolder
                (homeItem.data as ItemListData).also {
                    (holder.binding.secondaryRoot as SuggestedTagsView).setData(it)
                }
            }

            ContentType2.Ad1, ContentType2.Ad2, ContentType2.Ad3, ContentType2.Ad4 -> {
                holder as HomeCardHolder
                (homeItem.data as AdPlace).also {
                    // Once selected is true, later binds of this holder skip ad binding, whatever
                    // place the new item carries.
                    if (!holder.selected) {
                        val adView = holder.binding.secondaryRoot as AdView
                        adView.bind(it, holder.owner.lifecycle)
                        // For the bottom rectangle place the ad container starts hidden.
                        if (it == AdPlaces.RECTANGLE_FOOTER) {
                            adView.binding.adLayout.visibility = View.GONE
                        }
                        holder.selected = true
                    }
                }
            }
        }
    }

    /**
     * Each view type maps to one holder class; an unknown type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseTodayContentViewHolder = when (viewType) {
            ContentType2.Latest.ordinal -> {
                val view = inflater.inflate(R.layout.item_latest_recipes, parent, false)
                // A null lookup means the layout lacks the required child, and creation fails with
                // a NullPointerException naming that resource.
                val stackView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.recipeCardsStackView) as RecipeCardsStackView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.recipeCardsStackView)
                    )
                RecipeCardsStackHolder(this, ShoppingTileBinding(view as FrameLayout, stackView, 3))
            }

            ContentType2.SuggestedTags.ordinal -> {
                val view = inflater.inflate(R.layout.item_suggested_tags, parent, false)
                val tagsView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.suggestedTagsView) as SuggestedTagsView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.suggestedTagsView)
                    )
                // Unlike the other holders, RootHolder gets no owner reference; binding suggested
                // tags reads no listeners.
                RootHolder(ShoppingTileBinding(view as FrameLayout, tagsView, 9))
            }

            ContentType2.Occasional.ordinal -> {
                OccasionalSliderHolder(this, ShoppingTileBinding.inflateTilesSlider(inflater, parent))
            }

            ContentType2.Articles.ordinal -> {
                ArticlesSliderHolder(this, ShoppingTileBinding.inflateTilesSlider(inflater, parent))
            }

            ContentType2.ShoppingPapers.ordinal -> {
                val view = inflater.inflate(R.layout.item_shopping_paper_slider, parent, false)
                    ?: throw NullPointerException("rootView")
                // This layout's root is itself the slider view, so it serves as both root and
                // content of the binding.
                val sliderView = view as ShoppingPaperSliderView
                ShoppingPapersViewHolder(this, ShoppingTileBinding(sliderView, sliderView, 6))
            }

            ContentType2.Ad1.ordinal, ContentType2.Ad2.ordinal,
            ContentType2.Ad3.ordinal, ContentType2.Ad4.ordinal -> {
                HomeCardHolder(this, ShoppingTileBinding.inflateRectangleAd(inflater, parent))
            }

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
        // Registers the new holder for saveState; the entry disappears once the holder is garbage
        // collected.
        holderTokens[holder] = Any()
        return holder
    }
}
