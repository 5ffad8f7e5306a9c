/*
 * Inflates a view holding an image and an edit/remove button row, and reloads that image whenever
 * a new source is set. setImage is the only entry point; setImageUrl and setImageId both call it.
 * Each call first drops a request equal to the current one. Otherwise it detaches any pending
 * FrameWidthListener, cancels the Picasso request on the image and clears it, and hides the
 * buttons. Only then does it install a new listener carrying the request, so old and new loads
 * never run at once.
 */
package pl.obsalix.smaker.views.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerBinding
import app.image.UrlImageRequest
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.utils.FrameWidthListener
import pl.obsalix.smaker.views.EditAndRemoveButtonsView
import androidx.viewbinding.ViewBindings

class AddImageImageView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Built once, at construction. missingId is advanced before each lookup, so the exception
     * names the first view ID the layout lacks.
     */
    val binding: ContainerBinding = run {
        val root = LayoutInflater.from(context).inflate(R.layout.view_add_image_image_view, this, false)
        addView(root)
        var missingId = R.id.editAndRemoveButtonsView
        val editAndRemoveButtonsView =
            ViewBindings.findChildViewById(root, R.id.editAndRemoveButtonsView) as EditAndRemoveButtonsView?
        if (editAndRemoveButtonsView != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById(root, R.id.image) as ImageView?
            if (image != null) {
                return@run ContainerBinding(root as ConstraintLayout, editAndRemoveButtonsView, image, 0)
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
    private var image: UrlImageRequest? = null

    private var loadListener: FrameWidthListener? = null

    fun setImage(url: String?, backendId: String?) {
        UrlImageRequest(url, backendId).also {
            // Equal requests (by ==) return here, so repeated calls with the same url and
            // backendId leave the current image and listener alone.
            if (it == image) return
            image = it
        }

        // Detach the pending load listener from the view
        loadListener?.let { listener ->
            listener.payload = null
            // With its action already nulled, the old listener is removed from both registrations.
            // Pre-draw removal is skipped on a dead ViewTreeObserver, because Android throws
            // IllegalStateException for calls on one.
            val targetView: View = listener.target as View
            targetView.removeOnAttachStateChangeListener(listener)
            val viewTreeObserver = targetView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }

        // Cancelling before clearing stops a late result for the old source from landing in the
        // view.
        SmakerService.imagePicasso.cancelRequest(binding.firstView as ImageView)
        (binding.firstView as ImageView).setImageDrawable(null)
        (binding.secondView as EditAndRemoveButtonsView).visibility = GONE

        image?.run {
            // Keeping the reference is what lets the next setImage call detach this listener.
            loadListener = FrameWidthListener(
                this@AddImageImageView,
                EditCallbackDispatcher(17, this@AddImageImageView, this)
            )
        }
    }

    /**
     * Passes a null backendId, so setImageUrl("x") builds UrlImageRequest(url = "x", backendId =
     * null).
     */
    fun setImageUrl(url: String?) = setImage(url, null)

    fun setImageId(backendId: String?) = setImage(null, backendId)

}
