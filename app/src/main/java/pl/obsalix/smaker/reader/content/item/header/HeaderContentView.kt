/*
 * Shows the top of a recipe from HeaderContentData: its category name, its title, a hero image and
 * two labels. The constructor inflates the layout, checks that each child exists and builds a
 * white rectangular background for the footer view. bind first records whether an assistant
 * highlight targets the title section. setTitleLabel reads that flag, so it must be set before the
 * title is written.
 */
package pl.obsalix.smaker.reader.content.item.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import assistant2.RecipeSection
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.ReaderItemBinding
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.item.sponsored.ReaderLabelView
import pl.obsalix.smaker.views.image.SmakerImageView
import recipe2.HeaderContentData
import androidx.viewbinding.ViewBindings

class HeaderContentView(
    context: Context,
    attrs: AttributeSet?
) : LifecycleFrameLayout(context, attrs, defaultStyle) {

    companion object {
        private const val defaultStyle = 0
    }

    private val binding: ReaderItemBinding
    private val cornerRadius: Float
    /**
     * A single drawable, built once and assigned as the footer background on every bind.
     */
    private val cornerBackground: GradientDrawable
    /**
     * Set by each bind call and read by setTitleLabel; it stays false unless highlight data exists
     * and points at the title section.
     */
    private var titleHighlighted = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_content_header,
                this,
                false
            )
        // The inflated tree is attached here rather than by inflate, which was given false for
        // attachToRoot.
        addView(view)

        // Every child of the layout is required; a missing one fails with its resource name
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val category = requireChild(R.id.category) as TextView
        val competitionLabel = requireChild(R.id.competitionLabel) as ReaderLabelView
        val contentLabel = requireChild(R.id.contentLabel) as ReaderLabelView
        val image = requireChild(R.id.image) as SmakerImageView
        val imageFrame = requireChild(R.id.imageFrame) as FrameLayout
        val label = requireChild(R.id.label) as TextView
        val radiusView = requireChild(R.id.radius)
        binding = ReaderItemBinding(
            view as ConstraintLayout,
            category,
            competitionLabel,
            contentLabel,
            image,
            imageFrame,
            label,
            radiusView
        )
        cornerBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
        }
        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.header_corners).toFloat()

    }

    /**
     * Writes the recipe's category name into titleView.
     */
    private fun setCategory(data: HeaderContentData) {
        val category = data.recipePreview.categoryName
        binding.titleView.text = category
    }

    /**
     * When the title is highlighted, a yellow background span covers the whole text, from 0 to its
     * length. Otherwise the plain string is set, which also drops any span left from an earlier
     * bind.
     */
    private fun setTitleLabel(text: String) {
        val highlighted = titleHighlighted
        if (highlighted) {
            val origin = text
            val span = SpannableString(origin)
            val bgColor = BackgroundColorSpan(resources.getColor(R.color.yellow, null))
            span.setSpan(bgColor, 0, origin.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.dateView.text = span
        } else {
            binding.dateView.text = text
        }
    }

    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        val headerData = data as HeaderContentData
        val recipePreview = headerData.recipePreview
        val highlightData = headerData.assistantHighLightData
        // A null highlight yields false, since null never equals TITLE.
        titleHighlighted = highlightData?.recipeSection == RecipeSection.TITLE

        setCategory(headerData)
        setTitleLabel(recipePreview.title)

        val imageUrl = recipePreview.imageId
        val recipeAuthor = recipePreview.author
        // The category lookup only feeds the fallback image; a null result passes a null image id
        // to loadImage.
        val category = SmakerService.requiredInstallFeatures.findRecipeCategory(recipePreview.categoryId)

        with(binding) {
            // With a recipe image, the author name is drawn as a watermark. Without one, the
            // category image is shown centred and the watermark is cleared, so a reused view does
            // not keep an earlier author.
            if (imageUrl != null) {
                imageView.loadUrl(imageUrl)
                imageView.setWatermark(recipeAuthor.name)
            } else {
                imageView.loadImage(
                    category?.imageId,
                    ImageView.ScaleType.CENTER,
                    ContentActionHandler(this@HeaderContentView, 20)
                )
                imageView.setWatermark(null)
            }

            // The labels are only updated when the full recipe is present; otherwise they keep
            // whatever they showed before.
            headerData.recipe?.let {
                (secondLabel as ReaderLabelView).updateLabel(it.label, it.labelDate)
                (firstLabel as ReaderLabelView).setData(it.competitionImageId)
            }

            footerView.background = cornerBackground
        }
    }

}
