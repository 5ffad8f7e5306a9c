/*
 * Backs the reader's RecyclerViews in one of three modes fixed at construction: content items
 * whose own layouts and bind logic drive the rows, plain strings shown as ingredient labels, and
 * ContentItemModel entries. Items arrive only through submitItems, which diffs them against the
 * previous list. In the item modes, each item's itemId serves as its view type, and
 * onCreateViewHolder looks the item up again by that id to pick its layout and hand it the
 * inflated view.
 */
package pl.obsalix.smaker.reader.content

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileSimpleItemBinding
import app.home.ListDiffCallback
import ingredients.ContentItemModel
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import app.content2.ContentItem
import app.content2.LifecycleFrameLayout
import pl.obsalix.smaker.recipe.ingredients.IngredientItemViewHolder
import pl.obsalix.smaker.recipe.ingredients.IngredientViewHolder

// viewType selects which kind of items this adapter shows.
class ContentItemsAdapter(
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * items is stored untyped and cast per mode on every call. It must be submitted before the
     * adapter is queried, because casting null to a non-null List throws.
     */
    var items: Any? = null

    override fun getItemCount(): Int {
        return when (viewType) {
            // Generic casts are unchecked, so size works on any list; the element type matters
            // only when an element is used.
            0 -> (items as List<ContentItem>).size
            else -> (items as List<String>).size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> (items as List<ContentItem>)[position].getItemId()
            // Mode 1 falls through to the default, which returns 0, so all ingredient labels share
            // one view type and one pool.
            2 -> (items as List<ContentItemModel>)[position].getItemId()
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                viewHolder as ContentViewHolder
                (items as List<ContentItem>)[position].bind(viewHolder.callback)
            }
            1 -> {
                viewHolder as IngredientItemViewHolder
                viewHolder.binding.label.text = (items as List<String>)[position]
            }
            else -> {
                viewHolder as IngredientViewHolder
                (items as List<ContentItem>)[position].bind(viewHolder.binding)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val item = (items as List<ContentItem>)
                    .firstOrNull { it.getItemId() == itemViewType }!!
                val boundView = LayoutInflater.from(group.context).inflate(item.layoutId, group, false)
                item.boundView = boundView as LifecycleFrameLayout
                ContentViewHolder(boundView)
            }
            1 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_ingredient, group, false)
                var missingId = R.id.dot
                // The dot image is only checked for presence; only label goes into the binding.
                if (ViewBindings.findChildViewById(view, R.id.dot) as ImageView? != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById(view, R.id.label) as TextView?
                    if (label != null) {
                        val root = view as ConstraintLayout
                        val binding = ProfileSimpleItemBinding(root, label, 0)
                        return IngredientItemViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val item = (items as Iterable<ContentItemModel>).firstOrNull { it.getItemId() == itemViewType }!!
                val boundView = LayoutInflater.from(group.context).inflate(item.layoutId, group, false)
                item.boundView = boundView as LifecycleFrameLayout
                IngredientViewHolder(boundView)
            }
        }
    }

    fun submitItems(items: List<*>) {
        // The old list is null on the first call and counts as empty. items is replaced before dispatching, so the
        // adapter callbacks fired by the diff read the new list. calculateDiff runs synchronously
        // on the calling thread.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(this.items as List<*>? ?: emptyList<Any>(), items, 4))
        this.items = items
        diff.dispatchUpdatesTo(this)
    }
}
