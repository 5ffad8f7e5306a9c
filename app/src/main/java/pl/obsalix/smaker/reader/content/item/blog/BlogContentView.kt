/*
 * Shows a blog tile in the reader's content list. The view_blog layout is inflated by hand and
 * wrapped in a ShoppingTileBinding. Each bind makes the fixed text in the label clickable with a
 * ClickAction built with the blog data.
 */
package pl.obsalix.smaker.reader.content.item.blog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.blog.content.BlogContentData
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.ShoppingTileBinding
import app.dispatch.ClickAction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.utils.setClickablePart

class BlogContentView (context: Context, attrs: AttributeSet?) : LifecycleFrameLayout(context, attrs, 0) {
    private val binding: ShoppingTileBinding
    companion object { const val defaultStyle = 0 }
    init {
        // The layout is inflated without attaching to this view and then added with addView, so
        // the inflated root can be used directly as the binding root.
        val root = LayoutInflater.from(context).inflate(R.layout.view_blog, this, false)
        addView(root)
        // A layout without the label view fails at construction with the missing resource's name,
        // not later during bind.
        val label = ViewBindings.findChildViewById<TextView>(root, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.label))
        binding = ShoppingTileBinding(root as FrameLayout, label, 15)
    }
    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        // Only BlogContentData is accepted; any other ArticleContentData throws ClassCastException
        // here.
        val data_ = data as BlogContentData
        (binding.secondaryRoot as TextView).setClickablePart("bloga!", ClickAction(6, this, data_))
    }
}
