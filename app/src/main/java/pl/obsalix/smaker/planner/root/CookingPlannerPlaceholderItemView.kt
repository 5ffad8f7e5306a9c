/*
 * Placeholder row for the planner list that inflates its layout once and switches between content
 * and a shimmer loader. The binding is built by checking cardView, checkBox, content, image and
 * loader in order, and it fails with the first missing id. bind hides the loader when an item is
 * given and can show the check box. Otherwise it hides the content and starts the shimmer.
 */
package pl.obsalix.smaker.planner.root

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.CalendarDayBinding
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.smaker.R

class CookingPlannerPlaceholderItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        const val viewType = 0
    }


    /**
     * cardView and image are only checked for presence and are not passed to the binding.
     */
    val binding: CalendarDayBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cooking_planner_placeholder, this, false)
        addView(view)
        var missingId = R.id.cardView
        val cardView: CardView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardView)
        if (cardView != null) {
            missingId = R.id.checkBox
            val checkBox: CheckBox? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.checkBox)
            if (checkBox != null) {
                missingId = R.id.content
                val content: LinearLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.content)
                if (content != null) {
                    missingId = R.id.image
                    val image: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image)
                    if (image != null) {
                        missingId = R.id.loader
                        val loader: ShimmerFrameLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loader)
                        if (loader != null) {
                            return@run CalendarDayBinding(view as ConstraintLayout, checkBox, content, loader, 7)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The binding's startView, endView and labelView fields are cast to LinearLayout, ShimmerFrameLayout
     * and CheckBox, so a different layout throws ClassCastException here.
     */
    fun bind(item: PlannerItem?, isMailByPushChecked: Boolean) {
        with(binding) {
            val content = startView as LinearLayout
            val loader = endView as ShimmerFrameLayout
            if (item != null) {
                // isInvisible keeps the content's space in the layout, so the row keeps its size
                // while the shimmer is shown.
                content.isInvisible = false
                loader.isGone = true
                loader.hideShimmer()
                // The check box follows isMailByPushChecked on every bind.
                (labelView as CheckBox).isVisible = isMailByPushChecked
            } else {
                content.isInvisible = true
                loader.isVisible = true
                loader.showShimmer(true)
                (labelView as CheckBox).isVisible = false
            }
        }
    }
}
