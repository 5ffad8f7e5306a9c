/*
 * Shows an article header by inflating a layout once at construction and filling it from the
 * article preview on each bind. Inflation checks each required child in turn and fails fast with a
 * NullPointerException naming the first one missing. bind casts the generic content data to the
 * header type, loads the preview image, sets the label and gives the header view a plain white
 * rectangle background.
 */
package pl.obsalix.smaker.reader.content.item.header.article

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.MediaBinding
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.article.header.ArticleHeaderContentData
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.item.sponsored.ReaderLabelView
import pl.obsalix.smaker.views.image.SmakerImageView
import androidx.viewbinding.ViewBindings

class ArticleHeaderContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    /**
     * Built in the constructor, like backgroundDrawable below, so both are ready by the time bind
     * is called. Each child is looked up only after the previous one was found.
     */
    private val binding: MediaBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_content_header_article, this, false)
        .let { view ->
            addView(view)
            // Tracks the view being looked up, so a missing one can be reported by name.
            var id = R.id.contentLabel
            val contentLabel = ViewBindings.findChildViewById<ReaderLabelView>(view, id)
            if (contentLabel != null) {
                id = R.id.image
                val image = ViewBindings.findChildViewById<SmakerImageView>(view, id)
                if (image != null) {
                    id = R.id.imageFrame
                    val imageFrame = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (imageFrame != null) {
                        id = R.id.radius
                        val radius = ViewBindings.findChildViewById<View>(view, id)
                        if (radius != null) {
                            // Only reached when all four lookups succeeded. The layout root must
                            // be a ConstraintLayout, or the cast throws.
                            return@let MediaBinding(view as ConstraintLayout, radius, contentLabel, imageFrame, image, 2)
                        }
                    }
                }
            }
            // Reached on the first null lookup. For example, if the image view is missing, id
            // still holds R.id.image and the message names it.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // The caller must pair this view with ArticleHeaderContentData, otherwise this cast throws
        // ClassCastException.
        data as ArticleHeaderContentData

        val preview = data.preview
        setImageId(preview.imageId)
        (binding.contentView as ReaderLabelView).updateLabel(preview.label, null)
        // Every bind reuses the same drawable instance held by this view.
        binding.headerView.background = backgroundDrawable
    }

    /**
     * Forwards the possibly null id unchanged to the image view's loadUrl.
     */
    private fun setImageId(id: String?) {
        (binding.extraView as SmakerImageView).loadUrl(id)
    }

    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.header_corners).toFloat()

    private val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.WHITE)
    }
}
