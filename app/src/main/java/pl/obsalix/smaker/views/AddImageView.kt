/*
 * Shows an add-photo card that switches between an empty state, an upload progress state and a
 * loaded image. The view's height is fixed once, at construction, from the screen width.
 * setImageUrl and setImageId both call reset first, so every new image starts from the empty
 * state; only after that do they set hasImage and show the image. setInProgress hides the image
 * and the card content during an upload, and at full progress it shows a shimmer only while no
 * image has been set.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import databinding.ViewAddImageBinding
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R

class AddImageView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflating with attachToParent true puts the root under this ConstraintLayout, which is why
     * the init block can cast its layoutParams to ConstraintLayout.LayoutParams.
     */
    val binding = ViewAddImageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Computed once in init; setCardViewRatio(null) reuses it to restore the card height.
     */
    val imageHeight: Int

    /**
     * Set to true only by setImageUrl and setImageId, and cleared by reset; setInProgress reads it
     * at full progress.
     */
    var hasImage = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddImageView, 0, 0)
            // Styleable index 0 holds the mandatory flag and defaults to false. Without any attrs,
            // the warning keeps the visibility it has in the layout.
            val isMandatory = typedArray.getBoolean(0, false)
            binding.mandatoryPhotoWarning.isVisible = isMandatory
            typedArray.recycle()
        }
        // 3:2 ratio
        imageHeight = ((MainActivity.screenWidth - 2 * resources.getDimension(R.dimen.content_margin)) * 2f / 3f).toInt()
        (binding.root.layoutParams as ConstraintLayout.LayoutParams).height = imageHeight
    }

    fun reset() {
        hasImage = false
        binding.apply {
            progressTextView.isVisible = false
            progressBar.isVisible = false
            shimmer.isVisible = false
            addPhotoContent.isVisible = true
            cardView.isEnabled = true
        }
        // Restores the match-parent width and the fixed height, which undoes any ratio set
        // earlier.
        setCardViewRatio(null)
        setImageShown(false)
    }

    fun setClickListeners(
        onAddClick: () -> Unit,
        onEditClick: () -> Unit,
        onRemoveClick: () -> Unit,
    ) {
        binding.apply {
            cardView.setOnClickListener { onAddClick.invoke() }
            (image.binding.secondView as EditAndRemoveButtonsView).binding.apply {
                editBtn.setOnClickListener { onEditClick.invoke() }
                removeBtn.setOnClickListener { onRemoveClick.invoke() }
            }
        }
    }

    /**
     * isInvisible keeps the layout space, so the card and the image swap places without shifting
     * sibling views.
     */
    fun setImageShown(show: Boolean) {
        binding.apply {
            cardView.isInvisible = show
            image.isInvisible = !show
        }
    }

    /**
     * A null ratio restores the default size. A non-null ratio is written as a string, for example
     * 1.5f becomes "1.5", the width is left as it was and the height is derived from the ratio.
     */
    fun setCardViewRatio(ratio: Float?) {
        (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (ratio == null) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = imageHeight
            }
            else {
                dimensionRatio = ratio.toString()
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
        }
        binding.cardView.requestLayout()
    }

    fun setImageUrl(imageUri: Uri) {
        reset()
        // This must come after reset, because reset clears the flag.
        hasImage = true
        binding.image.setImageUrl(imageUri.toString())
        setImageShown(true)
    }

    fun setImageId(imageId: String) {
        reset()
        hasImage = true
        binding.image.setImageId(imageId)
        setImageShown(true)
    }

    /**
     * progress is a fraction, so 0.42 sets the bar to 42. The card stays disabled until reset
     * runs.
     */
    fun setInProgress(progress: Float) {
        binding.apply {
            cardView.isEnabled = false
            addPhotoContent.isVisible = false
            shimmer.isVisible = false
            progressTextView.isVisible = true
            progressBar.isVisible = true
            progressBar.progress = (progress * 100).toInt()
        }
        setImageShown(false)

        // This needs exact equality with 1f. In the final state the progress widgets are hidden,
        // and the shimmer appears only if no image has arrived yet.
        if (progress == 1f) {
            binding.apply {
                cardView.isEnabled = false
                addPhotoContent.isVisible = false
                progressTextView.isVisible = false
                progressBar.isVisible = false
                shimmer.isVisible = !hasImage
            }
        }
    }
}
