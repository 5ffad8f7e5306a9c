/*
 * Renders one comment photo as either an upload in progress or a loaded image with a remove icon.
 * setProgress stores the percentage that setData later reads for placeholders, so a placeholder
 * rebound after upload completion shows the shimmer instead of the progress bar.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import databinding.CommentOnePhotoViewBinding
import pl.obsalix.smaker.views.image.SmakerImageView

class CommentOnePhotoView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding = CommentOnePhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is a percentage, from 0 to 100, written by setProgress and starting at 0.
     */
    var progress: Int = 0

    fun setData(imageId: String) {
        // An id containing "commentPhotoKey" marks a placeholder whose real image is not loaded.
        // At a progress of 100 or more, the shimmer replaces the icon and the bar.
        if (imageId.contains("commentPhotoKey")) {
            binding.apply {
                (image as SmakerImageView).loadUrl(null)
                shimmer.isVisible = (progress >= 100)
                removeIcon.isVisible = false
                iconPhoto.isVisible = (progress < 100)
                progressBar.isVisible = (progress < 100)

            }
        }
        else {
            binding.apply {
                // iconPhoto is hidden once a real image is shown.
                (image as SmakerImageView).loadUrl(imageId)
                iconPhoto.isVisible = false
                removeIcon.isVisible = true
                shimmer.isVisible = false
                progressBar.isVisible = false
            }
        }
    }

    fun setProgress(progress: Float) {
        // For example, 0.5 becomes 50. A value of 1.0 becomes 100, which switches the view to the
        // shimmer state below.
        val newProgress = (progress * 100).toInt()
        this.progress = newProgress

        binding.apply {
            progressBar.progress = newProgress
            shimmer.isVisible = false
            removeIcon.isVisible = false
            iconPhoto.isVisible = true
            progressBar.isVisible = true
            if (newProgress >= 100) {
                shimmer.isVisible = true
                progressBar.isVisible = false
                iconPhoto.isVisible = false
            }

        }
    }

    fun setRemoveIconClickListener(onRemoveIconClick: () -> Unit) {
        binding.removeIcon.setOnClickListener { onRemoveIconClick.invoke() }
    }
}
