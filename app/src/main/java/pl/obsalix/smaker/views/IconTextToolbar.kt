/*
 * A toolbar with a left icon, a centre label and a right text button, inflated from a layout and
 * held in a binding built only after each child view is found. Clicks on the three views are
 * forwarded to replaceable lambda properties, so callers can assign handlers at any time after
 * construction. XML attributes may set the icon, the button text and the label. After that, and in
 * every setter that changes the icon or the button, clickability is recomputed so that a view with
 * nothing to show takes no clicks.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.IconTextToolbarBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class IconTextToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * The binding is public, so callers can reach the child views directly. Changing the icon or
     * button text through it skips the clickability update that the setters below perform.
     */
    val binding: IconTextToolbarBinding

    /**
     * The listeners read these properties at click time, not when they are registered. Reassigning
     * one after init therefore takes effect on the next click, and the empty defaults make an
     * unhandled click do nothing.
     */
    var onLeftIconClicked: () -> Unit = {}
    var onRightIconClicked: () -> Unit = {}
    var onLabelClicked: () -> Unit = {}

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_icon_text_toolbar, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        binding = run {
            // missingId tracks the view about to be looked up, so the throw below reports the
            // first absent one in the order labelView, leftIcon, rightButton.
            var missingId = R.id.labelView
            val labelView = ViewBindings.findChildViewById(v, R.id.labelView) as TextView?
            if (labelView != null) {
                missingId = R.id.leftIcon
                val leftIcon = ViewBindings.findChildViewById(v, R.id.leftIcon) as ImageView?
                if (leftIcon != null) {
                    missingId = R.id.rightButton
                    val rightButton = ViewBindings.findChildViewById(v, R.id.rightButton) as Button?
                    if (rightButton != null) {
                        return@run IconTextToolbarBinding(
                            rightButton,
                            leftIcon,
                            labelView,
                            v as ConstraintLayout
                        )
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }

        binding.leftIcon.setOnClickListener {
            onLeftIconClicked()
        }

        binding.rightButton.setOnClickListener {
            onRightIconClicked()
        }

        binding.labelView.setOnClickListener {
            onLabelClicked()
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.IconTextToolbar, 0, 0)
                .apply {
                    // The text at index 3 goes through setRightBtnText, so the button's
                    // clickability is updated when it is set.
                    getDrawable(2)?.let {
                        binding.leftIcon.setImageDrawable(it)
                    }
                    getString(3)?.let {
                        setRightBtnText(it)
                    }
                    getString(0)?.let {
                        setLabel(it)
                    }
                    recycle()
                }
        }

        // setOnClickListener above made the icon clickable, so this check must run after it to
        // take effect. An icon with no drawable from XML, or a hidden icon, ends up unclickable
        // even though a listener is attached.
        binding.leftIcon.apply {
            isClickable = this.visibility == VISIBLE && drawable != null
        }
        // This runs after listener registration for the same reason as the icon check. A button
        // left with blank text ends up unclickable.
        updateClickableState(binding.rightButton)
    }

    fun setLeftImageResourceId(resId: Int) {
        binding.leftIcon.apply {
            setImageResource(resId)
            isClickable = visibility == VISIBLE && drawable != null
        }
    }

    fun setLabel(label: String?) {
        binding.labelView.text = label
    }

    fun setLabel(resId: Int) {
        binding.labelView.text = resources.getString(resId)
    }

    fun setRightBtnText(label: String) {
        binding.rightButton.apply {
            text = label
            updateClickableState(this)
        }
    }

    fun setRightBtnText(resId: Int) {
        binding.rightButton.apply {
            setText(resId)
            updateClickableState(this)
        }
    }

    /**
     * Makes right button 'invisible' while it keeps its place in the layout.
     */
    fun setRightIconInvisible(invisible: Boolean) {
        // INVISIBLE keeps the button's layout space. Clickability is then recomputed, so a hidden
        // button also stops taking clicks.
        binding.rightButton.apply {
            visibility = if (invisible) View.INVISIBLE else View.VISIBLE
            updateClickableState(this)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0

        /**
         * The view is clickable only when its visibility is VISIBLE and its text has at least one
         * non-whitespace character. For example, text " " gives false, and "Save" on a visible
         * button gives true.
         */
        private fun updateClickableState(view: TextView) {
            view.isClickable = view.isVisible && view.text.isNotBlank()
        }
    }
}
