/*
 * A row view with an icon and a label: it inflates a layout, requires both child views, then
 * applies an optional drawable, icon tint, text and text colour from XML attributes.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class ListItemWithIcon(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_with_icon, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById(v, R.id.icon) as ImageView?
        var label: TextView? = null
        if (icon != null) {
            missingId = R.id.label
            label = ViewBindings.findChildViewById(v, R.id.label) as TextView?
        }
        if (icon == null || label == null) {
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ListItemWithIcon, 0, 0)
                .apply {
                    getDrawable(0)?.let {
                        icon.setImageDrawable(it)
                    }

                    // Whenever attributes are present, a tint is always applied. With no colour at
                    // index 1, the icon is tinted with color_primary rather than left untinted.
                    // Without an AttributeSet the layout's own tint is kept.
                    val iconColor = getColor(
                        1,
                        this@ListItemWithIcon.resources.getColor(R.color.color_primary, null)
                    )
                    icon.setColorFilter(iconColor)

                    getString(2)?.let {
                        label.text = it
                    }

                    // The label colour works the same way: it falls back to text_color when index
                    // 3 is absent. This overrides any text colour set in the inflated layout.
                    val labelColor = getColor(
                        3,
                        this@ListItemWithIcon.resources.getColor(R.color.text_color, null)
                    )

                    label.setTextColor(labelColor)
                    recycle()
                }
        }
    }
}
