/*
 * Inflates the shopping title layout into this ConstraintLayout, binds its title TextView through
 * ProfileSimpleItemBinding, and lets callers set the text with setData.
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

class ShoppingTitleView(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(
        context, attrs, 0
    ) {

    val binding: ProfileSimpleItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_shopping_title, this, false)
        addView(view)
        // If the title view is missing, construction fails with a NullPointerException naming the
        // resource ID.
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )
        // The cast requires the layout root to be a ConstraintLayout.
        binding = ProfileSimpleItemBinding(view as ConstraintLayout, title, 8)
    }

    fun setData(text: String) {
        binding.label.text = text
    }
}
