/*
 * Shows one recipe step: its number, its description and an optional image with the author's
 * watermark. bind also reads the assistant highlight to decide whether the assistant is on this
 * step. In that mode, setStepDescription paints the current sentence with a yellow background, and
 * attaching or detaching the view sends AssistantScrollEnableChange(true) or (false) through the
 * stored callback. stepsMode starts false, so attaching before any bind sends nothing.
 */
package pl.obsalix.smaker.reader.content.item.steps

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import assistant2.RecipeSection
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.CalendarDayBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.AssistantScrollEnableChange
import pl.obsalix.smaker.views.image.SmakerImageView
import app.recipe.steps.StepsContentData
import app.util4.TextUtils2
import androidx.viewbinding.ViewBindings

class StepsContentView(
    context: Context,
    attrs: AttributeSet?
) : LifecycleFrameLayout(context, attrs, 0) {

    private val binding: CalendarDayBinding

    /**
     * Set by bind. It is read only when stepsMode is true, and only bind can set stepsMode, so the
     * field is always set before it is read.
     */
    private lateinit var eventListener: ContentCallback

    private var stepsMode = false
    /**
     * A 1-based sentence number within the step, or 0 when there is no highlight.
     */
    private var currentStep = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_content_steps, this, false)
        addView(view)
        val image = ViewBindings.findChildViewById<SmakerImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        val stepNumber = ViewBindings.findChildViewById<TextView>(view, R.id.stepNumber)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.stepNumber)
            )
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        binding = CalendarDayBinding(view as ConstraintLayout, image, text, stepNumber, 5)
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        with(data as StepsContentData) {
            val stepNumber = data.stepNumber
            val step = data.step
            if (stepsMode && isAttachedToWindow) {
                this@StepsContentView.eventListener.handle(AssistantScrollEnableChange(false))
            }
            this@StepsContentView.eventListener = eventListener
            val assistantHighlight = data.assistantHighLightData
            currentStep = assistantHighlight?.line ?: 0
            val highlightedStepNumber = assistantHighlight?.stepNumber ?: 0
            // A missing highlight makes the section check false, so stepsMode is true only when
            // the assistant is in STEPS on this very step number.
            stepsMode =
                (assistantHighlight?.recipeSection == RecipeSection.STEPS) && highlightedStepNumber == stepNumber
            if (stepsMode && isAttachedToWindow) {
                eventListener.handle(AssistantScrollEnableChange(true))
            }
            with(binding) {
                val imageView = startView as SmakerImageView
                (labelView as TextView).text = stepNumber.toString()
                (endView as TextView).text = step.description
                val imageId = step.imageId

                // Must run after stepsMode and currentStep are set above, because it reads both
                // and sets the final text.
                setStepDescription(step.description)
                // The image view is hidden when there is no id, so a reused view does not keep the
                // image of an earlier step.
                if (imageId == null) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    imageView.loadImage(imageId, ImageView.ScaleType.FIT_CENTER) { }
                    // The watermark shows the recipe author's name over the step image.
                    imageView.setWatermark(data.recipe.author.name)
                }
            }
        }
    }

    // Highlights the sentence of the current assistant step.
    private fun setStepDescription(description: String) {
        with(binding) {
            if (stepsMode) {
                // Turns the 1-based step into a list index: currentStep 2 picks sentences[1].
                val stepIndex = currentStep - 1
                val sentences = TextUtils2.splitSentences(description)
                val assistantInactiveStepLabels = sentences
                    .filterIndexed { index, _ -> index < stepIndex }
                // The start offset is the total length of the earlier sentences. For sentences of
                // length 10 and 15 with currentStep 2, the span runs from 10 to 25. Offsets line
                // up only if the sentences join back into the description exactly.
                val startIndex = assistantInactiveStepLabels.sumOf { it.length }
                val endIndex = startIndex + sentences[stepIndex].length
                val spannable = SpannableStringBuilder(description)
                // Exclusive-exclusive means text inserted at either edge of the span is not
                // highlighted.
                spannable.setSpan(
                    BackgroundColorSpan(context.resources.getColor(R.color.yellow, null)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (binding.endView as TextView).text = spannable
            } else {
                (binding.endView as TextView).text = description
            }
        }
    }

    /**
     * Only in steps mode does attaching ask, through the callback, for assistant scrolling to be
     * enabled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (stepsMode)
            eventListener.handle(AssistantScrollEnableChange(true))
    }

    /**
     * Undoes the attach hook by sending false when the steps-mode view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (stepsMode)
            eventListener.handle(AssistantScrollEnableChange(false))
    }

}
