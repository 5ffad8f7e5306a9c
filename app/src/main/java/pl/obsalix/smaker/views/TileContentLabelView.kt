/*
 * Shows a small coloured label on a content tile, chosen by a ContentLabel value, or hides itself.
 * The constructor inflates a single TextView, then reads an optional maximum line count and a flag
 * that makes ineligible labels hide. setData applies that flag first and then picks the text and
 * tint from the label's ordinal.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SearchResultBinding
import content.ContentLabel
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R

class TileContentLabelView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    val binding: SearchResultBinding
    /**
     * Set once from XML; when true, setData hides the view for any label rejected by
     * ContentLabel.isEligible, before the ordinal is examined.
     */
    private var hideIneligible = false

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_tile_content_label, this, false)
        addView(root)
        val label = ViewBindings.findChildViewById(root, R.id.label) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.label)
            )
        binding = SearchResultBinding(root as ConstraintLayout, label)

        attrs?.apply {
            context.obtainStyledAttributes(
                this,
                R.styleable.TileContentLabelView,
                0,
                0
            ).apply {
                // attribute indexes: 0 maximum label lines, 1 hide ineligible labels
                if (hasValue(0)) {
                    // The fallback 1 is never used because hasValue is checked first; without the
                    // attribute, the maxLines from the layout stays.
                    label.maxLines = getInt(0, 1)
                }
                // Defaults to false, so labels are filtered only when XML asks for it.
                hideIneligible = getBoolean(1, false)
                recycle()
            }
        }
    }

    private fun setLabelBackgroundTint(@ColorRes colorRes: Int) {
        // Resolves the colour resource with no theme and tints the label background with that
        // single colour in every state.
        binding.title.backgroundTintList = ColorStateList.valueOf(
            context.resources.getColor(colorRes, null)
        )
    }

    fun setData(data: ContentLabel) {

        if (hideIneligible && !ContentLabel.Companion.isEligible(data)) {
            visibility = GONE
            return
        }

        // 0: dish of the day, 1-5: sponsored labels, 6: no label shown
        when (data.ordinal) {
            0 -> {
                // Each visible branch sets VISIBLE again, because an earlier call with an
                // ineligible label or ordinal 6 may have left the view GONE.
                visibility = VISIBLE
                binding.title.setText(R.string.dish_of_the_day)
                setLabelBackgroundTint(R.color.dish_of_the_day_background_color)
            }
            1, 2, 3, 4, 5 -> {
                visibility = VISIBLE
                // For example, ordinal 3 with hideIneligible false becomes visible with text from
                // contentLabelText and the sponsored tint shared by ordinals 1 to 5.
                binding.title.setText(contentLabelText(data, false))
                setLabelBackgroundTint(R.color.sponsored_background_color)
            }
            6 -> {
                visibility = GONE
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
