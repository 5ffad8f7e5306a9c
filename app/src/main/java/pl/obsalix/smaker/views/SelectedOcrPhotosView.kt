/*
 * A preview card for selected OCR photos, built from one layout with three image slots, a count
 * placeholder, and edit and remove icons. The constructor checks that ten child views exist in a
 * fixed order and keeps six of them, plus the root, in the binding. The three images are also
 * collected into a list in slot order. The edit and remove icons are clipped to their outlines so
 * their drawing follows their shape.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShapeImageBinding
import com.google.android.material.imageview.ShapeableImageView
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class SelectedOcrPhotosView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: ShapeImageBinding

    /**
     * Holds image1, image2 and image3 in that order, so index 0 is always the first slot and the
     * list size is always three.
     */
    val imageViews: List<ShapeableImageView>

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_selected_ocr_photos, this, false)
        addView(v)
        // Every child view of the inflated layout is required
        binding = run {
            // Each nesting level sets missingId to the view it is about to look up. The throw
            // therefore names the first absent view in the order buttonsView, cardView,
            // description, editIcon, header, image1, image2, image3, imagesCountPlaceholder,
            // removeIcon. For example, if every view up to image1 is found and image2 is null,
            // missingId is left at image2.
            var missingId = R.id.buttonsView
            // buttonsView, cardView, description and header are only checked for presence and cast
            // to their expected types. None of them is stored, yet each one's absence still aborts
            // construction.
            if ((ViewBindings.findChildViewById(v, R.id.buttonsView) as LinearLayout?) != null) {
                missingId = R.id.cardView
                if ((ViewBindings.findChildViewById(v, R.id.cardView) as CardView?) != null) {
                    missingId = R.id.description
                    if ((ViewBindings.findChildViewById(v, R.id.description) as TextView?) != null) {
                        missingId = R.id.editIcon
                        val editIcon = ViewBindings.findChildViewById(v, R.id.editIcon) as ImageView?
                        if (editIcon != null) {
                            missingId = R.id.header
                            if ((ViewBindings.findChildViewById(v, R.id.header) as TextView?) != null) {
                                missingId = R.id.image1
                                val image1 =
                                    ViewBindings.findChildViewById(v, R.id.image1) as ShapeableImageView?
                                if (image1 != null) {
                                    missingId = R.id.image2
                                    val image2 =
                                        ViewBindings.findChildViewById(v, R.id.image2) as ShapeableImageView?
                                    if (image2 != null) {
                                        missingId = R.id.image3
                                        val image3 =
                                            ViewBindings.findChildViewById(v, R.id.image3) as ShapeableImageView?
                                        if (image3 != null) {
                                            missingId = R.id.imagesCountPlaceholder
                                            val imagesCountPlaceholder =
                                                ViewBindings.findChildViewById(v, R.id.imagesCountPlaceholder) as TextView?
                                            if (imagesCountPlaceholder != null) {
                                                missingId = R.id.removeIcon
                                                val removeIcon =
                                                    ViewBindings.findChildViewById(v, R.id.removeIcon) as ImageView?
                                                if (removeIcon != null) {
                                                    // The binding's constructor is positional, so this
                                                    // argument order is what maps each field: root,
                                                    // editIcon (firstImage), the three images, which the
                                                    // binding does not keep, the placeholder (titleView),
                                                    // then removeIcon (secondImage).
                                                    return@run ShapeImageBinding(
                                                        v as ConstraintLayout,
                                                        editIcon,
                                                        image1,
                                                        image2,
                                                        image3,
                                                        imagesCountPlaceholder,
                                                        removeIcon
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null or a cast failed earlier.
            // getResourceName turns the stored id into a readable resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(missingId)
            )
        }
        // The binding keeps no image slots, so they are looked up again in the inflated view.
        imageViews = listOf(
            R.id.image1, R.id.image2, R.id.image3
        ).map { findViewById<ShapeableImageView>(it)!! }

        // clipToOutline restricts drawing to the view's outline, which by default comes from its
        // background. The icon content is therefore cut to the background's shape.
        binding.firstImage.apply {
            clipToOutline = true
        }

        binding.secondImage.apply {
            clipToOutline = true
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
