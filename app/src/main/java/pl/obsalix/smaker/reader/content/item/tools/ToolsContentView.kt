/*
 * Lists a content item's tools as one comma-separated line of text. Construction inflates the
 * tools layout and checks that both the label and list views exist. bind writes the joined items
 * into the view the binding holds.
 */
package pl.obsalix.smaker.reader.content.item.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding.ProfileSimpleItemBinding
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import app.recipe.tools.ToolsContentData

class ToolsContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    private val binding: ProfileSimpleItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_content_tools, this, false)
        addView(view)
        // missingId names the first view not found, so the exception points at label or else at
        // list. The list view is what the binding stores as its label.
        var missingId = R.id.label
        if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
            missingId = R.id.list
            val list = ViewBindings.findChildViewById<TextView>(view, R.id.list)
            if (list != null) {
                return@run ProfileSimpleItemBinding(view as ConstraintLayout, list, 4)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        data as ToolsContentData
        // joinToString uses ", ", so items a and b give "a, b", and an empty list clears the text.
        binding.label.text = data.items.joinToString()
    }
}
