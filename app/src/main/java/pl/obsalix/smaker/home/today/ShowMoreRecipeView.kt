/*
 * Inflates a "show more" card, checks that each required child view exists and routes clicks on
 * the container to a caller-supplied function. The layout is checked once, during construction. A
 * missing child stops construction with an exception naming that child.
 */
package pl.obsalix.smaker.home.today

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.functions2.NullaryFunction
import app.binding.ContainerBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class ShowMoreRecipeView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        const val NONE = 0
    }

    val binding = inflateBinding(context)

    // Inflates the layout and reports the first required view that is missing
    private fun inflateBinding(context: Context): ContainerBinding {
        // Inflated with `attachToRoot` set to false and then added by hand, so `view` is the
        // layout's own root rather than this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_show_more, this, false)
        addView(view)
        // `id` always holds the view currently being checked. When a lookup fails, the code falls
        // through with `id` still pointing at it. For example, if `showAll` exists but
        // `showAllArrow` does not, `id` stays `showAllArrow` and the message names that view.
        var id = R.id.showAll
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.showAll) != null) {
            id = R.id.showAllArrow
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.showAllArrow) != null) {
                id = R.id.showMore
                if (ViewBindings.findChildViewById<TextView>(view, R.id.showMore) != null) {
                    id = R.id.showMoreBackground
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.showMoreBackground) != null) {
                        id = R.id.showMoreLayout
                        val card = ViewBindings.findChildViewById<CardView>(view, R.id.showMoreLayout)
                        if (card != null) {
                            // The layout's root must be a `ConstraintLayout`, otherwise this cast
                            // throws `ClassCastException`.
                            val layout = view as ConstraintLayout
                            return ContainerBinding(layout, card, layout, 11)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each call replaces the previous click listener, so only the last function passed is invoked.
     */
    fun setListeners(onItemClick: NullaryFunction<Any?>) {
        binding.containerView.setOnClickListener { onItemClick.invoke() }
    }
}
