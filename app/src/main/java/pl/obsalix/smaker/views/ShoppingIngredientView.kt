/*
 * Shows one shopping-list entry as a check box, with a shimmer loader shown in its place while no
 * entry is supplied. The constructor inflates the layout, requires the check box and the loader,
 * and wraps both in a binding. setData either fills the check box and hides the loader or, on
 * null, shows the shimmer. setListeners reports clicks with the entry last given to setData, so
 * callbacks only carry data once setData has received a non-null item.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import shopping.list.ShoppingListItem

class ShoppingIngredientView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: ContainerBinding
    /**
     * Only setData writes this, and only for non-null data, so after a null call it still holds
     * the previous entry.
     */
    var item: ShoppingListItem? = null
        private set

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_shopping_ingredient, this, false)
        addView(root)
        val checkBox = ViewBindings.findChildViewById(root, R.id.checkBox) as CheckBox?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.checkBox)
            )
        val loader = ViewBindings.findChildViewById(root, R.id.loader) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.loader)
            )
        binding = ContainerBinding(root as ConstraintLayout, checkBox, loader, 10)
    }

    fun setData(data: ShoppingListItem?) {

        if (data != null) {
            item = data
            val checkBox = binding.secondView as CheckBox
            checkBox.isChecked = data.checked
            // The text appearance is applied before the typeface because it can reset the
            // typeface; the weight set next then wins, so checked entries show normal and
            // unchecked ones bold.
            checkBox.setTextAppearance(R.style.Font17)
            checkBox.setTypeface(
                checkBox.typeface,
                if (data.checked) Typeface.NORMAL else Typeface.BOLD
            )
            checkBox.text = data.name
            (binding.firstView as ShimmerFrameLayout).run {
                visibility = GONE
                hideShimmer()
            }
        } else {
            (binding.firstView as ShimmerFrameLayout).run {
                // Null data leaves the check box text, its state and item untouched; only the
                // loader becomes visible.
                visibility = VISIBLE
                showShimmer(true)
            }
        }

    }

    fun setListeners(onItemCheck: (ShoppingListItem, Boolean) -> Unit) {
        (binding.secondView as CheckBox).setOnClickListener {
            // isChecked is read after the CheckBox has toggled itself on click, so the callback
            // gets the new state; clicks before any non-null setData are ignored.
            item?.let { current ->
                onItemCheck(current, (binding.secondView as CheckBox).isChecked)
            }
        }

    }

}
