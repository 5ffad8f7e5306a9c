/*
 * Adapter for the pager of article categories, with one ArticlesViewHolder per TypedItem. It keeps
 * weak references to every holder it creates, so saveState can snapshot each holder's view
 * hierarchy keyed by itemId. restoreState stores that snapshot, and onBindViewHolder applies and
 * consumes matching entries as items are bound again. lifecycleOwner must be set before any holder
 * is bound, because ArticlesViewHolder.bind reads it.
 */
package pl.obsalix.smaker.articles

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import app.binding.ItemViewHolderBinding
import pl.obsalix.smaker.R
import java.util.WeakHashMap
import pl.obsalix.smaker.articles.`ArticlesCategoriesAdapter$AdapterSavedState` as AdapterSavedState
import pl.obsalix.smaker.articles.`ArticlesCategoriesAdapter$PageState` as PageState

class ArticlesCategoriesAdapter(val listeners: ArticlesItemListeners) : RecyclerView.Adapter<ArticlesViewHolder>(),
    StatefulAdapter {
    lateinit var lifecycleOwner: LifecycleOwner
    var savedState: AdapterSavedState? = null

    var items: List<TypedItem> = listOf()

    /**
     * Weak keys let discarded holders be garbage-collected. The value is a placeholder Any, so the
     * map serves as a weak set.
     */
    val holders = WeakHashMap<ArticlesViewHolder, Any>()

    init {
        setHasStableIds(true)
    }

    override fun saveState(): Bundle {
        // A holder whose itemId was never set saves a null id, which no bound item's id will
        // match.
        val adapterSavedState = AdapterSavedState(holders.entries.mapTo(ArrayList()) { entry ->
            val id = entry.key.itemId
            PageState(
                id,
                SparseArray<Parcelable?>().also { entry.key.itemView.saveHierarchyState(it) })
        })
        return Bundle().apply { putParcelable("articlesAdapterState", adapterSavedState) }
    }

    override fun restoreState(savedState: Parcelable) {
        if (savedState is Bundle) {
            // Without a class loader the Bundle may fail to unmarshal the app's AdapterSavedState
            // parcelable.
            if (savedState.classLoader == null) {
                savedState.classLoader = javaClass.classLoader
            }
            this.savedState = BundleCompat.getParcelable(
                savedState, "articlesAdapterState",
                AdapterSavedState::class.java
            )
        }
    }

    override fun getItemCount() = items.size

    /**
     * Item ids come from the item's lazily computed key, the same value used to match saved
     * view state.
     */
    override fun getItemId(i: Int) = items[i].key.hashCode().toLong()

    override fun getItemViewType(i: Int) = items[i].type.ordinal

    override fun onBindViewHolder(holder: ArticlesViewHolder, i: Int) {
        val item = items[i]
        holder.itemId = item.key.hashCode().toLong()

        val id = item.key.hashCode().toLong()
        savedState?.let { savedState ->
            val viewsState = savedState.viewsStates
            viewsState.find { it.id == id }?.also {
                holder.itemView.restoreHierarchyState(it.state)
                // Each saved entry is applied only once. When all entries are consumed, savedState
                // is dropped so later binds skip the lookup.
                viewsState.remove(it)
            }
            if (viewsState.isEmpty()) this.savedState = null
        }

        when (item.type) {
            ArticleCategoryKind.ArticleCategory -> holder.bind(item.data)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): ArticlesViewHolder {
        val inflater = LayoutInflater.from(group.context)
        return when (i) {
            ArticleCategoryKind.ArticleCategory.ordinal -> ArticlesViewHolder(
                this, inflater.inflate(R.layout.item_articles_list, group, false).let { itemView ->
                    ItemViewHolderBinding((itemView ?: throw NullPointerException("rootView")) as ArticlesListView, 5)
                }).also { holders[it] = Any() }

            else -> throw IllegalArgumentException("Unknown viewType $i")
        }
    }

    override fun onViewRecycled(holder: ArticlesViewHolder) {
        // Binding null cancels the holder's paging job and empties its list while the holder sits
        // in the recycled pool.
        holder.bind(null)
    }

    fun getCategoryTitle(i: Int) = with(items[i]) {
        when (type) {
            ArticleCategoryKind.ArticleCategory -> data.articleCategory.name
        }
    }
}
