/*
 * Presents two tappable areas, one for taking a photo and one for choosing a file, and reports
 * which of them was tapped. The constructor inflates the layout, checks that five child views
 * exist and keeps only the two content areas in the binding. setClickListener maps each area to
 * its PhotoSource value, so the caller handles both choices in one callback.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TakePhotoOrSelectFileBinding
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.photo.PhotoSource
import pl.obsalix.smaker.views.image.AddImageImageView

class TakePhotoOrSelectFileView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    val binding: TakePhotoOrSelectFileBinding

    init {
        // Inflated without attaching so that it can be added explicitly and cast to
        // ConstraintLayout for the binding; that cast throws if the layout root is of another
        // type.
        val root = LayoutInflater.from(context).inflate(R.layout.view_take_photo_or_select_file, this, false)
        addView(root)
        // Required views that the binding does not keep
        ViewBindings.findChildViewById(root, R.id.cardView) as CardView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.cardView)
            )
        ViewBindings.findChildViewById(root, R.id.image) as AddImageImageView?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.image)
            )
        val selectFileContent = ViewBindings.findChildViewById(root, R.id.selectFileContent) as LinearLayout?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.selectFileContent)
            )
        ViewBindings.findChildViewById(root, R.id.shimmer) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.shimmer)
            )
        val takePhotoContent = ViewBindings.findChildViewById(root, R.id.takePhotoContent) as LinearLayout?
            ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.takePhotoContent)
            )
        // Only the two clickable areas are passed on; the card, image and shimmer are checked but
        // not stored, so code needing them has to look them up again.
        binding = TakePhotoOrSelectFileBinding(root as ConstraintLayout, selectFileContent, takePhotoContent)
    }

    fun setClickListener(onAddPhotoClick: (PhotoSource) -> Unit) {
        binding.apply {

            // Both listeners are replaced on each call, so a later setClickListener supersedes the
            // earlier callback for both areas.
            takePhotoContent.setOnClickListener {
                onAddPhotoClick(PhotoSource.CAMERA)
            }
            selectFileContent.setOnClickListener {
                onAddPhotoClick(PhotoSource.GALLERY)
            }
        }

    }

    companion object {
        /**
         * Passed as the defStyleAttr argument, where zero means that no theme attribute supplies
         * default styling.
         */
        const val DEFAULT_STYLE = 0
    }
}
