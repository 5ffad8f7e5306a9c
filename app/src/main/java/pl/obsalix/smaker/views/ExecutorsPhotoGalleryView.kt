/*
 * Lays out a photo gallery strip with four image slots, a count placeholder and an add-photo
 * button, bound as a PhotoGalleryBinding. Construction inflates the layout and checks that all
 * children exist, including a camera icon and a text view that are not kept. Callers then attach
 * their actions and set the placeholder's text. The add button takes one action, and every image
 * slot and the placeholder share another. The view itself loads no images and keeps no state
 * beyond the binding.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PhotoGalleryBinding
import app.functions2.NullaryFunction
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.image.SmakerImageView
import androidx.viewbinding.ViewBindings

class ExecutorsPhotoGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * Public, so callers can reach the four SmakerImageView slots and the other bound children
     * directly.
     */
    val binding: PhotoGalleryBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_executors_photo_gallery, this, false)
        addView(view)
        val addImageButton = ViewBindings.findChildViewById(view, R.id.addImageButton) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.addImageButton)
            )
        // The camera icon, and the text view below, are only checked for presence. Construction
        // fails if either is missing, but neither is bound.
        ViewBindings.findChildViewById(view, R.id.camera) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.camera)
            )
        val image0 = ViewBindings.findChildViewById(view, R.id.image0) as SmakerImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image0)
            )
        val image1 = ViewBindings.findChildViewById(view, R.id.image1) as SmakerImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image1)
            )
        val image2 = ViewBindings.findChildViewById(view, R.id.image2) as SmakerImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image2)
            )
        val image3 = ViewBindings.findChildViewById(view, R.id.image3) as SmakerImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image3)
            )
        val imagesCountPlaceholder =
            ViewBindings.findChildViewById(view, R.id.imagesCountPlaceholder) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.imagesCountPlaceholder)
                )
        ViewBindings.findChildViewById(view, R.id.text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        binding = PhotoGalleryBinding(
            view as ConstraintLayout,
            addImageButton,
            image0,
            image1,
            image2,
            image3,
            imagesCountPlaceholder,
        )
    }

    /**
     * Each call replaces the add button's previous listener, since a view holds one click
     * listener.
     */
    fun setAddPhotoButtonClickListener(action: NullaryFunction<Any?>) {
        binding.addImageButton.setOnClickListener { action.invoke() }
    }

    /**
     * All five targets receive the same action, each through its own click listener. These
     * listeners replace any earlier ones on those views.
     */
    fun setImageAndPlaceholderClickListener(action: NullaryFunction<Any?>) {
        binding.image0.setOnClickListener { action.invoke() }
        binding.image1.setOnClickListener { action.invoke() }
        binding.image2.setOnClickListener { action.invoke() }
        binding.image3.setOnClickListener { action.invoke() }
        binding.imagesCountPlaceholder.setOnClickListener { action.invoke() }
    }

    /**
     * Only the placeholder's text changes here; its visibility is not touched.
     */
    fun setImagesCountPlaceholderText(text: String) {
        binding.imagesCountPlaceholder.text = text
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
