/*
 * Inflates a shimmer placeholder layout for description content. Construction fails fast if the
 * layout lacks the ShimmerFrameLayout with the playerFrame id. bind shows nothing from the data
 * and only checks its type, so every placeholder looks the same.
 */
package pl.obsalix.smaker.reader.content.item.shimmer.description

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import app.shimmer.DescriptionShimmerData
import androidx.viewbinding.ViewBindings

class DescriptionShimmerContentView(
    context: Context,
    attrs: AttributeSet?
) : LifecycleFrameLayout(context, attrs, 0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_content_description_shimmer, this, false)
        addView(view)
        // The found view is not kept; this lookup exists only to reject a layout that lacks it.
        if (ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.playerFrame) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.playerFrame)
            )
        }
        // The layout root has to be a ConstraintLayout.
        view as ConstraintLayout
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // The cast is the only check: other data types throw ClassCastException, and nothing from
        // the data is shown.
        data as DescriptionShimmerData
    }
}
