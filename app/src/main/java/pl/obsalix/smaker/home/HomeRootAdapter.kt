/*
 * RecyclerView adapter for the home pages: a Today section and one page per category, each chosen
 * by its HomeSection ordinal as the view type. It also saves and restores each page's view hierarchy
 * state, keyed by stable id. saveState walks every live holder. restoreState only stores the
 * result. Each bind then consumes the saved page matching the holder's stable id and drops
 * savedState once all pages are used. Stable ids must be unique per item for this matching and for
 * setHasStableIds. AdapterSavedState wraps a list of PageState, and each PageState pairs an
 * optional id with a SparseArray of view states; both write themselves field by field, and
 * ParcelCreatorDispatcher (kinds 23 and 24) reads them back in the same order.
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
import app.parcel2.ParcelCreatorDispatcher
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
        val uiState = holders.filter { it.key.itemId == it.key.stableId }.map {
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
     * View types are HomeSection ordinals, which onCreateViewHolder matches back. Reordering HomeSection
     * changes both sides together.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTodayContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HomeSection.Today.ordinal -> TodayContentViewHolder(
                    this,
                    ItemViewHolderBinding.inflateTodayContentList(inflater, parent))
            HomeSection.Category.ordinal -> CategoryBinder(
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
            state.viewsStates.find { it.id == stableId }?.let {
                holder.itemView.restoreHierarchyState(it.state)
                state.viewsStates.remove(it)
            }
            if (state.viewsStates.isEmpty()) savedState = null
        }

        when (item.type) {
            HomeSection.Today -> {
                val todayHolder = holder as TodayContentViewHolder
                val content = data as TodayContentCallbacks
                val listView = todayHolder.binding.root as TodayContentListView
                val owner = todayHolder.adapter.lifecycleOwner
                val itemListeners = todayHolder.adapter.listeners
                val contentAdapter = listView.adapter
                // Rebind the list only when its content changed
                if (listView.callbacks != content) {
                    contentAdapter.listeners = itemListeners
                    contentAdapter.lifecycle = owner.lifecycle
                    contentAdapter.items = content.items
                    contentAdapter.refresh()
                }
                listView.callbacks = content
            }
            HomeSection.Category -> (holder as CategoryBinder).bindCategory(data as CategoryState)
        }
    }

    fun titleFor(context: Context, position: Int): String {
        val item = items[position]
        return when (item.type) {
            HomeSection.Today -> context.getString(R.string.today_content_list_label)
            // A category page's title is its category name. The Today page uses a fixed string
            // resource.
            HomeSection.Category -> (item.data as CategoryState).category.name
        }
    }

    init {
        // Set once at construction, before the adapter is attached. This makes getItemId's stable
        // ids take effect.
        setHasStableIds(true)
    }

    class AdapterSavedState(val viewsStates: ArrayList<PageState>) : Parcelable {
      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdapterSavedState> = ParcelCreatorDispatcher(23)
      }
      /**
       * Writes the count first, then each PageState inline through its own writeToParcel, with no
       * class name per element. For example, two pages give an int 2 followed by both pages' fields.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewsStates.size)
        val iter = viewsStates.iterator()
        while (iter.hasNext()) {
          val element = iter.next()
          element.writeToParcel(dest, flags)
        }
      }
      override fun describeContents(): Int = 0
      override fun equals(other: Any?): Boolean = this === other || other is AdapterSavedState && viewsStates == other.viewsStates
      override fun hashCode(): Int = viewsStates.hashCode()
      override fun toString(): String = "AdapterSavedState(viewsStates=$viewsStates)"
    }
    class PageState(
      val id: Long?,
      val state: SparseArray<Parcelable>
    ) : Parcelable {
      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageState> = ParcelCreatorDispatcher(24)
      }
      override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag comes before the id: null writes just 0, while id 7 writes 1 and then 7. A
        // reader must check the flag before reading a long.
        if (id == null) dest.writeInt(0) else {
          dest.writeInt(1)
          dest.writeLong(id)
        }
        val size = state.size()
        dest.writeInt(size)
        repeat(size) { i ->
          dest.writeInt(state.keyAt(i))
          dest.writeParcelable(state.valueAt(i), flags)
        }
      }
      override fun describeContents(): Int = 0
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false
        if (id != other.id) return false
        if (state != other.state) return false
        return true
      }
      override fun hashCode(): Int = ((id?.hashCode()?:0) * 31) + state.hashCode()
      override fun toString(): String = "PageState(id=$id, state=$state)"
    }
}
