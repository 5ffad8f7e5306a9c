/*
 * Shows a text header whose string comes from a resource and is styled by the shared
 * setColoredText helper, optionally with extra text. Construction inflates the layout and resolves
 * the label. bind applies the data's top padding and then sets the text.
 */
package pl.obsalix.smaker.reader.content.item.textheader.doublecolor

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
import app.content.header.DoubleColorTextHeaderContentData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.utils.setColoredText

class DoubleColorTextHeaderContentView(context: Context, attrs: AttributeSet?): LifecycleFrameLayout(context, attrs, 0) {

    private val binding: ProfileSimpleItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_content_text_header, this, false)
        addView(view)
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
        ProfileSimpleItemBinding(view as ConstraintLayout, label, 3)
    }

    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        data as DoubleColorTextHeaderContentData
        // paddingTop is an optional dimension resource converted to whole pixels. A null value
        // gives 0, so a reused view drops any earlier top offset, while start, end and bottom
        // padding stay as they were.
        val paddingTop = data.paddingTop?.let { resources.getDimensionPixelOffset(it) } ?: 0
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        setColoredText(context.resources.getString(data.stringResource), binding.label, hintText = data.additionalText)
    }
}
