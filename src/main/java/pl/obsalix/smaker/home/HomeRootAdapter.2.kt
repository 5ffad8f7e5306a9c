/*
 * RecyclerView adapter for the home pages: a Today section and one page per category, each chosen
 * by its Section ordinal as the view type. It also saves and restores each page's view hierarchy
 * state, keyed by stable id. saveState walks every live holder. restoreState only stores the
 * result. Each bind then consumes the saved page matching the holder's stable id and drops
 * savedState once all pages are used. Stable ids must be unique per item for this matching and for
 * setHasStableIds.
 */
package pl.obsalix.smaker.home

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import pl.obsalix.smaker.R
import app.binding.ItemViewHolderBinding
import pl.obsalix.smaker.home.category.CategoryState
import pl.obsalix.smaker.home.today.TodayContentListView
import app.home.holders.TodayContentCallbacks
import java.util.WeakHashMap

class HomeRootAdapter(val listeners: TodayContentItemListeners,
                      val dispatcher: CategoryRecipeItemListeners
) : RecyclerView.Adapter<BaseTodayContentViewHolder>(), StatefulAdapter {

    var items: List<Item> = listOf()
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Used as a weak set of created holders, so saveState can reach every view still alive. An
     * entry drops out once its holder is garbage-collected.
     */
    val holders = WeakHashMap<BaseTodayContentViewHolder, Any?>()
    /**
     * Pending restored state. It is cleared page by page as holders bind, and set to null when
     * empty.
     */
    var savedState: AdapterSavedState? = null

    //region StatefulAdapter
    override fun saveState(): Bundle {
        // Each holder is paired with the stableId last set on it in onBindViewHolder, along with
        // its view hierarchy state.
        val uiState = holders.map {
            val item = it.key
            val id = item.stableId
            id to SparseArray<Parcelable>().apply { item.itemView.saveHierarchyState(this) }
        }
        val adapterState = Bundle()
        adapterState.putParcelable("homeAdapterState", AdapterSavedState(uiState.mapTo(ArrayList()) { PageState(it.first, it.second) }))
        return adapterState
    }

    override fun restoreState(savedState: Parcelable) {
        if (savedState !is Bundle) return
        // A class loader is set before reading, so the custom Parcelable types can be unparcelled.
        // An existing loader is kept.
        if (savedState.classLoader == null) {
            savedState.classLoader = HomeRootAdapter::class.java.classLoader
        }
        this.savedState = BundleCompat.getParcelable(savedState, "homeAdapterState", AdapterSavedState::class.java)
    }
    //endregion

    override fun getItemId(position: Int) = items[position].stableId.value

    /**
     * View types are Section ordinals, which onCreateViewHolder matches back. Reordering Section
     * changes both sides together.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTodayContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            Section.Today.ordinal -> TodayContentViewHolder(
                    this,
                    ItemViewHolderBinding.inflateTodayContentList(inflater, parent))
            Section.Category.ordinal -> CategoryBinder(
                    this,
                    ItemViewHolderBinding.inflateCategoryRecipesList(inflater, parent))
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }.also { holders[it] = Any() }
    }

    override fun onViewRecycled(holder: BaseTodayContentViewHolder) {
        holder.onRecycle()
    }

    override fun onBindViewHolder(holder: BaseTodayContentViewHolder, position: Int) {
        val item = items[position]
        val stableId = item.stableId.value
        val data = item.data

        holder.stableId = stableId

        // A saved page is restored once and then removed, so a later rebind of the same id keeps
        // its live state. For example, two saved pages are used up after two matching binds, and
        // then savedState becomes null.
        savedState?.let { state ->
            state.pages.find { it.id == stableId }?.let {
                holder.itemView.restoreHierarchyState(it.state)
                state.pages.remove(it)
            }
            if (state.pages.isEmpty()) savedState = null
        }

        when (item.type) {
            Section.Today -> {
                val todayHolder = holder as TodayContentViewHolder
                val content = data as TodayContentCallbacks
                val listView: TodayContentListView = todayHolder.binding.root
                val owner = todayHolder.homeAdapter.lifecycleOwner
                val itemListeners = todayHolder.homeAdapter.listeners
                val contentAdapter = listView.contentAdapter
                // Rebind the list only when its content changed
                if (listView.content != content) {
                    contentAdapter.listeners = itemListeners
                    contentAdapter.lifecycle = owner.lifecycle
                    contentAdapter.items = content.items
                    contentAdapter.refresh()
                }
                listView.content = content
            }
            Section.Category -> (holder as CategoryBinder).bindCategory(data as CategoryState)
        }
    }

    fun titleFor(context: Context, position: Int): String {
        val item = items[position]
        return when (item.type) {
            Section.Today -> context.getString(R.string.today_content_list_label)
            // A category page's title is its category name. The Today page uses a fixed string
            // resource.
            Section.Category -> (item.data as CategoryState).category.name
        }
    }

    data class AdapterSavedState(
            val pages: ArrayList<PageState>) : Parcelable {
        /**
         * Reads back the list written by writeToParcel with the same PageState creator.
         */
        constructor(p: Parcel) : this(p.createTypedArrayList(PageState.CREATOR)!!)
        override fun writeToParcel(p: Parcel, flags: Int) = p.writeTypedList(pages)
        override fun describeContents() = 0
        companion object {
            @Suppress("unused") @JvmField val CREATOR = object : Parcelable.Creator<AdapterSavedState> {
                override fun createFromParcel(source: Parcel) = AdapterSavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<AdapterSavedState>(size)
            }
        }
    }

    data class PageState(
            val id: Long?,
            val state: SparseArray<Parcelable>) : Parcelable {
        /**
         * The order matches writeToParcel: id first, then the sparse array. writeValue and
         * readValue let a null id make the round trip.
         */
        constructor(p: Parcel) : this(
                p.readValue(Long::class.java.classLoader) as Long?,
                p.readSparseArray<Parcelable>(PageState::class.java.classLoader)!!)
        @Suppress("UNCHECKED_CAST")
        override fun writeToParcel(p: Parcel, flags: Int) = p.run { writeValue(id); writeSparseArray(state as SparseArray<Any>) }
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<PageState> {
                override fun createFromParcel(source: Parcel) = PageState(source)
                override fun newArray(size: Int) = arrayOfNulls<PageState>(size)
            }
        }
    }

    init {
        // Set once at construction, before the adapter is attached. This makes getItemId's stable
        // ids take effect.
        setHasStableIds(true)
    }
}
