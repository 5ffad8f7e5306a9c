/*
 * A small compound view that shows a drawable icon next to a text label, used as one badge. It
 * inflates its layout as a child of itself and keeps the icon and label in a binding, which
 * setIconAndLabel fills.
 */
package pl.obsalix.smaker.reader.content.item.description

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ContainerBinding
import androidx.appcompat.content.res.AppCompatResources
import pl.obsalix.smaker.R

class IconWithLabelView(
    context: Context,
    attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ContainerBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_icon_with_label, this, false)
        addView(root)

        // Looks up a child of the inflated layout and fails on the first missing one
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A layout missing the icon or the label fails here at construction, with the missing
        // view's resource name in the message.
        val icon = findRequiredView<AppCompatImageView>(R.id.icon)
        val label = findRequiredView<TextView>(R.id.label)

        binding = ContainerBinding(root as ConstraintLayout, label, icon, 0)
    }

    /**
     * Both parts are replaced on every call. The drawable is loaded through AppCompatResources rather
     * than set by resource id.
     */
    fun setIconAndLabel(@DrawableRes iconRes: Int, label: String) {
        (binding.firstView as AppCompatImageView).setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
        (binding.secondView as TextView).text =label
    }

}
