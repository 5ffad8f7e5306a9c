/*
 * Overlays an author watermark made of an icon and the author's name. The constructor inflates the
 * layout, requires both the name text and the icon, and keeps only the name in a private binding,
 * so setData is the only way to change what is shown.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProfileSimpleItemBinding
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R

class WatermarkView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ProfileSimpleItemBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_watermark, this, false)
        addView(root)
        val author = ViewBindings.findChildViewById(root, R.id.watermarkAuthor) as TextView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.watermarkAuthor)
            )
        // The icon is only checked for presence and is not kept, so its content comes from the
        // layout alone.
        ViewBindings.findChildViewById(root, R.id.watermarkIcon) as ImageView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.watermarkIcon)
            )
        binding = ProfileSimpleItemBinding(root as ConstraintLayout, author, 9)
    }

    fun setData(authorName: String) {
        // The author TextView is reached through the binding as textView; each call replaces the
        // previous name.
        binding.label.text = authorName
    }
}
