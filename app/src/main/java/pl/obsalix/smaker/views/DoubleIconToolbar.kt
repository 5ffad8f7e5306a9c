/*
 * Builds a toolbar row with a centre label and a left and right icon, inflated from a layout and
 * wrapped in a DoubleIconToolbarBinding. The init block reads optional XML attributes for the two
 * drawables and the label, then sets each icon's clickability. Every setter that changes an icon's
 * drawable or visibility then calls updateIconClickable, so an icon's click listener always
 * matches its current state.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.b_2
import databinding.DoubleIconToolbarBinding
import home.items.ActionClickListener
import pl.obsalix.smaker.R
import app.views.ViewClickDispatcher
import androidx.viewbinding.ViewBindings

class DoubleIconToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    val binding: DoubleIconToolbarBinding

    /**
     * Public callbacks that callers may replace; each starts as b_2(27).
     */
    var onLeftIconClicked: () -> Any? = b_2(27)
    var onRightIconClicked: () -> Any? = b_2(27)
    var onLabelClicked: () -> Any? = b_2(27)

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this view's only child.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_double_icon_toolbar, this, false)
        addView(view)
        // Each required child is looked up by ID. If one is missing, construction stops with a
        // NullPointerException naming the resource.
        val labelView = ViewBindings.findChildViewById(view, R.id.labelView) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.labelView)
            )
        val leftIcon = ViewBindings.findChildViewById(view, R.id.leftIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.leftIcon)
            )
        val rightIcon = ViewBindings.findChildViewById(view, R.id.rightIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rightIcon)
            )
        binding = DoubleIconToolbarBinding(view as ConstraintLayout, labelView, leftIcon, rightIcon)

        labelView.setOnClickListener(ViewClickDispatcher(this, 4))

        // Styled attributes are read only when the view comes from XML. Indices 0, 2 and 3 of
        // R.styleable.DoubleIconToolbar give the label, left drawable and right drawable,
        // and the array is recycled once read.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DoubleIconToolbar, 0, 0)
        }?.also { a ->
            a.getDrawable(2)?.run {
                leftIcon.setImageDrawable(this)
            }
            a.getDrawable(3)?.run {
                rightIcon.setImageDrawable(this)
            }
            val label = a.getString(0)
            if (label != null) setLabel(label)
            a.recycle()
        }
        // These calls run after the attributes are read, so an icon given no drawable in XML
        // starts unclickable.
        leftIcon.updateIconClickable()
        rightIcon.updateIconClickable()
    }

    // An icon reacts to clicks only while it is visible and shows a drawable.
    private fun ImageView.updateIconClickable() {
        // For example, after setRightIconInvisible(true) the icon keeps its drawable but fails the
        // visibility test, so its listener is cleared.
        isClickable = (this.visibility == View.VISIBLE) && (this.drawable != null)
        if (isClickable) {
            setOnClickListener(ActionClickListener(12, this, this@DoubleIconToolbar))
        } else {
            this.setOnClickListener(null)
            isClickable = false
        }
    }

    fun setLabel(label: String) {
        binding.labelView.text = label
    }

    fun setLabel(@StringRes labelRes: Int) {
        binding.labelView.text = resources.getString(labelRes)
    }

    fun setLeftImageResourceId(@DrawableRes leftImageDrawableIdRes: Int) {
        binding.leftIcon.setImageResource(leftImageDrawableIdRes)
        binding.leftIcon.updateIconClickable()
    }

    /**
     * Passing true hides the right icon with INVISIBLE, so it still takes layout space. The icon
     * also stops taking clicks.
     */
    fun setRightIconInvisible(invisible: Boolean) {
        binding.rightIcon.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
        binding.rightIcon.updateIconClickable()
    }

    fun setRightImageResourceId(@DrawableRes rightImageDrawableIdRes: Int) {
        binding.rightIcon.setImageResource(rightImageDrawableIdRes)
        binding.rightIcon.updateIconClickable()
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
