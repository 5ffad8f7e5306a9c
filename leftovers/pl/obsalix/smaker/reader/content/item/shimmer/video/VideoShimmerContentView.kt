/*
 * A loading row for a video item. It inflates the shimmer layout once at construction and only
 * checks that the placeholder and player frame exist, keeping no references to them.
 */
package pl.obsalix.smaker.reader.content.item.shimmer.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import contentitem.ContentItemView
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentEventListener
import shimmeritem.VideoShimmerItem
import viewlookup.ViewLookup

class VideoShimmerContentView(context: Context, attrs: AttributeSet?) :
    ContentItemView<VideoShimmerItem>(context, attrs, 0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_content_video_shimmer, this, false)
        addView(view)
        // Runs after addView, so a layout without placeholder or playerFrame, or whose root is not
        // a ConstraintLayout, makes the constructor throw.
        checkViews(view)
    }

    // Fails with the id of the first required view the layout lacks.
    private fun checkViews(view: View) {
        var missingId = R.id.placeholder
        if (ViewLookup.findChildViewById<View>(view, R.id.placeholder) != null) {
            missingId = R.id.playerFrame
            if (ViewLookup.findChildViewById<ShimmerFrameLayout>(view, R.id.playerFrame) != null) {
                view as ConstraintLayout
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The shimmer looks the same for every item, so there is nothing to bind.
     */
    override fun bind(
        data: VideoShimmerItem,
        eventListener: ContentEventListener,
        lifecycleOwner: LifecycleOwner
    ) {
    }
}
