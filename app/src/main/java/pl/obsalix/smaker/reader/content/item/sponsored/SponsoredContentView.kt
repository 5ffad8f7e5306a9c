/*
 * Shows a sponsored content tile that embeds a ReaderLabelView. On bind, the data's label is
 * forwarded to that view with no date, so the recipe-of-the-day branch would show its string with
 * an empty date part.
 */
package pl.obsalix.smaker.reader.content.item.sponsored

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import app.content.sponsored.SponsoredContentData
import androidx.viewbinding.ViewBindings

class SponsoredContentView(context: Context, attrs: AttributeSet?) : LifecycleFrameLayout(context, attrs, 0) {

    private val binding: ShoppingTileBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_sponsored_content_item, this, false)
        addView(view)
        val labelView = ViewBindings.findChildViewById<ReaderLabelView>(view, R.id.labelView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.labelView)
            )
        // Construction fails if the layout lacks labelView. bind later casts binding.secondaryRoot
        // back to ReaderLabelView to call updateLabel.
        binding = ShoppingTileBinding(view as ConstraintLayout, labelView, 25)
    }

    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        // Any data other than SponsoredContentData throws ClassCastException here.
        with(data as SponsoredContentData) {
            (binding.secondaryRoot as ReaderLabelView).updateLabel(data.label, null)
        }
    }
}
