/*
 * Builds a promotional panel with an icon, title, description and button, filled from XML
 * attributes and given its click action later. The constructor inflates the layout, requires all
 * four child views and wraps them in the public binding. It then copies any icon, title and
 * description set in XML onto those views. setData only wires the button to the supplied callback.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SignInUpEncouragementBinding
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R

class SingInUpEncouragementView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    val binding: SignInUpEncouragementBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_sign_in_up_encouragement, this, false)
        addView(root)
        // Each lookup throws with the resource name when the layout lacks the view, so a broken
        // layout fails at construction rather than on first use.
        val button = ViewBindings.findChildViewById(root, R.id.button) as Button?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.button)
            )
        val description = ViewBindings.findChildViewById(root, R.id.description) as TextView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.description)
            )
        val icon = ViewBindings.findChildViewById(root, R.id.icon) as ImageView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.icon)
            )
        val title = ViewBindings.findChildViewById(root, R.id.title) as TextView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.title)
            )
        binding = SignInUpEncouragementBinding(root as ConstraintLayout, button, description, icon, title)

        // Skipped when no attribute set is given, as when the view is built from code; the
        // inflated content then stays as it is.
        attrs?.apply {
            context.obtainStyledAttributes(
                    this,
                    R.styleable.SingInUpEncouragementView,
                    DEFAULT_STYLE,
                    0
            ).apply {
                // attribute indexes: 0 description, 1 icon, 2 title
                getDrawable(1)?.let {
                    // Absent attributes return null, so only values actually set in XML replace
                    // the inflated icon, title or description.
                    icon.setImageDrawable(it)
                }

                getString(2)?.let {
                    title.text = it
                }

                getString(0)?.let {
                    description.text = it
                }

                // The TypedArray is recycled only after all three values have been read, since
                // reading from it after recycling is not allowed.
                recycle()
            }
        }
    }

    fun setData(onClick: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        binding.button.setOnClickListener { onClick() }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
