/*
 * A profile list row with a label, a counter badge and an arrow icon. setCountAndLabel is the only
 * public entry point, and it updates the badge and the label together.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.TwoTextBinding
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class ProfileRootItemBadgeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: TwoTextBinding

    init {
        val v =
            LayoutInflater.from(context)
                .inflate(R.layout.view_profile_root_item_with_counter, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        binding = run {
            // The arrow must exist but is not stored. badge becomes the binding's first text view
            // and label the second, and setResultCount and setCountAndLabel depend on that order.
            var missingId = R.id.arrow
            if ((ViewBindings.findChildViewById(v, R.id.arrow) as ImageView?) != null) {
                missingId = R.id.badge
                val badge = ViewBindings.findChildViewById(v, R.id.badge) as TextView?
                if (badge != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById(v, R.id.label) as TextView?
                    if (label != null) {
                        return@run TwoTextBinding(v as ConstraintLayout, badge, label, 1)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }
    }

    /**
     * Maps the count to the badge text. Any count below 1 hides the badge with empty text, so 0
     * and negatives show nothing. Above 99 the text is capped, so 150 shows "+99". Otherwise the
     * number is shown as is, so 42 shows "42".
     */
    private fun setResultCount(count: Int) {
        val label = binding.firstTextView
        val text = when {
            count < 1 -> {
                // Visibility is set in every branch, so a badge hidden by an earlier zero count
                // reappears when a positive count arrives.
                label.isVisible = false
                ""
            }
            count > 99 -> {
                label.isVisible = true
                "+99"
            }
            else -> {
                label.isVisible = true
                count.toString()
            }
        }
        label.text = text
    }

    fun setCountAndLabel(count: Int, label: String?) {
        setResultCount(count)
        binding.secondTextView.text = label
    }
}
