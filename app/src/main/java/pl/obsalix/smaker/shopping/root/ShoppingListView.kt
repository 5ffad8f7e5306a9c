/*
 * A FrameLayout that inflates the shopping list row layout and binds its views by hand. It then
 * shows either a list's title and checked-of-total progress or a shimmering loading placeholder.
 * setData switches between the two states and stores the list. listId and listTitle read the
 * stored list, falling back to 0 and an empty string. setListeners wraps the given callback,
 * together with this view, in a ClickListener.
 */
package pl.obsalix.smaker.shopping.root

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.ExecutorsBinding
import com.facebook.shimmer.ShimmerFrameLayout
import listeners.ClickListener
import pl.obsalix.backend.pojo.shopping.ShoppingList
import pl.obsalix.smaker.R

class ShoppingListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ExecutorsBinding
    var list: ShoppingList? = null

    val listId: Long
        get() {
            // A null setData does not clear the stored list, so the id stays that of the last list
            // shown.
            return list?.id ?: 0L
        }

    val listTitle: String
        get() {
            return list?.title?: ""
        }

    init {
        // Inflated with attachToRoot false and then added explicitly, so root is the layout's own
        // top view, later cast to ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.view_shopping_list, this, false)
        addView(root)
        // Looks up every required view of the layout; the first one missing is reported by its id
        var missingId = R.id.contentGroup
        var bound: ExecutorsBinding? = null
        val contentGroup = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.contentGroup) as Group?
        if (contentGroup != null) {
            missingId = R.id.imageView
            // imageView and ingredientsLabel are only checked for presence, because
            // ExecutorsBinding does not take them.
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.imageView) as ImageView?) != null) {
                missingId = R.id.ingredients
                val ingredients = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.ingredients) as TextView?
                if (ingredients != null) {
                    missingId = R.id.ingredientsLabel
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.ingredientsLabel) as TextView?) != null) {
                        missingId = R.id.loader
                        val loader = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.loader) as ShimmerFrameLayout?
                        if (loader != null) {
                            missingId = R.id.name
                            val name = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.name) as TextView?
                            if (name != null) {
                                missingId = R.id.progressBar
                                val progressBar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.progressBar) as ProgressBar?
                                if (progressBar != null) {
                                    bound = ExecutorsBinding(root as ConstraintLayout, contentGroup, ingredients, loader, name, progressBar)
                                }
                            }
                        }
                    }
                }
            }
        }
        if (bound == null) {
            // missingId holds the first view not found, e.g. R.id.loader when every earlier lookup
            // succeeded but the loader is absent.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = bound
    }

    fun setData(data: ShoppingList?) {
        val listData = data
        if (listData != null) {
            // Text and bar use the same counts, e.g. 3 checked of 8 gives the text with 3 and 8,
            // and a bar with max 8 and progress 3.
            val allCheckersCount = listData.checkedCount
            val allItemsCount = listData.ingredientCount
            // Only a loaded row reacts to clicks and focus; the placeholder branch turns both off.
            isClickable = true
            isFocusable = true
            list = listData
            (binding.avatar as TextView).text = listData.title
            (binding.title as TextView).text = context.getString(R.string.shopping_list_progress, allCheckersCount, allItemsCount)
            (binding.progress as ProgressBar).max = listData.ingredientCount
            (binding.progress as ProgressBar).progress = listData.checkedCount
            binding.shimmer.visibility = GONE
            (binding.shimmer as ShimmerFrameLayout).hideShimmer()
            binding.image.visibility = VISIBLE
        } else {
            isClickable = false
            isFocusable = false
            binding.shimmer.visibility = VISIBLE
            (binding.shimmer as ShimmerFrameLayout).showShimmer(true)
            // INVISIBLE rather than GONE keeps the hidden content taking up layout space while the
            // shimmer shows.
            binding.image.visibility = INVISIBLE
        }
    }

    fun setListeners(onItemClick: Function1<*, *>){
        setOnClickListener(ClickListener(27, this, onItemClick))
    }
}
