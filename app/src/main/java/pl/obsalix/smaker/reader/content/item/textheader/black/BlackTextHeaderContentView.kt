/*
 * Renders a text header for reader content: construction inflates the layout and resolves its
 * label, then bind fills the label from BlackTextHeaderContentData and sets the background from an
 * optional color resource.
 */
package pl.obsalix.smaker.reader.content.item.textheader.black

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding.ProfileSimpleItemBinding
import app.content.text.BlackTextHeaderContentData
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback

class BlackTextHeaderContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    /**
     * Built once at construction, before any bind; a layout without the label view fails here with
     * its resource name instead of later in bind.
     */
    private val binding: ProfileSimpleItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_content_steps_text_header, this, false)
        addView(view)
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
        ProfileSimpleItemBinding(view as ConstraintLayout, label, 2)
    }

    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        data as BlackTextHeaderContentData
        binding.label.text = data.text

        // backgroundColor holds a color resource id. The let branch returns Unit, so the elvis
        // branch runs only when the id is null and sets transparent. A reused view therefore never
        // keeps an earlier color. The color is set on this header view itself.
        data.backgroundColor?.let {
            setBackgroundColor(ResourcesCompat.getColor(resources, it, null))
        } ?: setBackgroundColor(Color.TRANSPARENT)
    }
}
