/*
 * Inflates the shopping counter layout as a child of this ConstraintLayout and wraps it in a
 * ProfileSimpleItemBinding, so callers set the counter text through setData. Construction fails at
 * once with a NullPointerException naming the resource if the layout lacks either required
 * TextView.
 */
package pl.obsalix.smaker.shopping.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ProfileSimpleItemBinding
import pl.obsalix.smaker.R

class ShoppingCounterView(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(
        context, attrs, 0
    ) {

    val binding: ProfileSimpleItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_shopping_counter, this, false)
        addView(view)
        // Inflating with attachToRoot false and then calling addView keeps the inflated root as
        // its own child, so the ID lookups search that root's subtree.
        val ingredients = ViewBindings.findChildViewById<TextView>(view, R.id.ingredients)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ingredients)
            )
        // The label view is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.ingredientsLabel) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ingredientsLabel)
            )
        }
        binding = ProfileSimpleItemBinding(view as ConstraintLayout, ingredients, 7)
    }

    /**
     * The binding is always assigned in init, so this is usable right after construction.
     */
    fun setData(text: String) {
        binding.label.text = text
    }
}
