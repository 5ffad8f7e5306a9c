/*
 * Recipe row for the planner list that inflates its layout once, binds a PlannerItem into it and
 * exposes the bound item's id and date. bind stores the item, fills the image, time, category and
 * title through setContent, hides the shimmer and dims rows whose time has passed. With a null
 * item it hides the card and shows the shimmer instead, and it keeps any item bound earlier. The
 * id, date and getPlannerItem accessors read the stored item and throw until bind has been called
 * with a non-null item.
 */
package pl.obsalix.smaker.planner.root

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.ReaderItemBinding
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.cookingplanner.PlannerItemContentType
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.image.SmakerImageView
import java.time.LocalDateTime

class CookingPlannerRecipeItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    companion object {
        const val viewType = 0
    }

    /**
     * Set only in bind with a non-null item; a null bind does not clear it.
     */
    var plannerItem: PlannerItem? = null

    val plannerItemId: Long get() = plannerItem!!.id

    val plannerItemDateTime: LocalDateTime get() = plannerItem!!.dateTime

    /**
     * Views are looked up in the order cardView, category, checkBox, image, loader, time, title,
     * and the exception names the first one missing.
     */
    val binding: ReaderItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cooking_planner_recipe, this, false)
        addView(view)
        var missingId = R.id.cardView
        val cardView: CardView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardView)
        if (cardView != null) {
            missingId = R.id.category
            val category: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category)
            if (category != null) {
                missingId = R.id.checkBox
                val checkBox: CheckBox? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.checkBox)
                if (checkBox != null) {
                    missingId = R.id.image
                    val image: SmakerImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image)
                    if (image != null) {
                        missingId = R.id.loader
                        val loader: ShimmerFrameLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loader)
                        if (loader != null) {
                            missingId = R.id.time
                            val time: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.time)
                            if (time != null) {
                                missingId = R.id.title
                                val title: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title)
                                if (title != null) {
                                    return@run ReaderItemBinding(
                                        view as ConstraintLayout, cardView, time, checkBox, image, loader,
                                        category, title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    fun bind(item: PlannerItem?, isMailByPushChecked: Boolean) {
        with(binding) {
            val card = firstLabel as CardView
            val loader = badgeFrame as ShimmerFrameLayout
            if (item != null) {
                this@CookingPlannerRecipeItemView.plannerItem = item
                setContent(item)
                card.isVisible = true
                loader.isGone = true
                loader.hideShimmer()
                // The tint is set to the primary colour only for RECIPE items; other content types
                // keep whatever tint the check box already has.
                (secondLabel as CheckBox).isVisible = isMailByPushChecked
                if (isMailByPushChecked) {
                    (secondLabel as CheckBox).run {
                        if (item.contentType == PlannerItemContentType.RECIPE) {
                            buttonTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(this@CookingPlannerRecipeItemView.context, R.color.color_primary)
                            )
                        }
                        isVisible = true
                    }
                }
                // The check compares against the device's current time when bind runs. An item at
                // 12:00 bound at 12:01 is drawn at half opacity, while one at 12:01 stays fully
                // opaque.
                if (item.dateTime.isBefore(LocalDateTime.now())) {
                    rootLayout.alpha = 0.5f
                } else {
                    rootLayout.alpha = 1f
                }
            } else {
                card.isVisible = false
                loader.isVisible = true
                loader.showShimmer(true)
            }
        }
    }

    private fun setContent(item: PlannerItem) {
        with(binding) {
            imageView.loadUrl(item.imageId)
            val dateTime = item.dateTime
            val hour = dateTime.hour
            // Minutes are padded to two digits, hours are not.
            val minute = dateTime.minute.toString()
            // For 9:05, minute "5" becomes "05" and the format receives 9 and "05"; for 14:30 it
            // receives 14 and "30".
            val paddedMinute = if (minute.length == 1) "0$minute" else minute
            dateView.text = context.getString(
                R.string.planner_recipe_item_time_format,
                hour,
                paddedMinute
            )
            // setCategory reads the stored plannerItem, which bind sets before calling setContent,
            // so the category comes from the same item.
            setCategory(titleView)
            (footerView as TextView).text = item.title
        }
    }

    private fun setCategory(view: TextView) {
        // The safe call means a null item would clear the text rather than throw; a null
        // categoryName also leaves the view empty.
        view.text = plannerItem?.categoryName
    }


}
