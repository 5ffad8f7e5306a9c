/*
 * Shows a video recipe's description in an expandable text view and shows a toggle button only
 * when the text is cut off. The constructor inflates the layout, attaches it, checks it with
 * bindViews and keeps the result as binding. bind then sets the text, checks it once layout has
 * run, and makes the toggle expand or collapse it.
 */
package pl.obsalix.smaker.reader.content.item.description.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import at.blogc.android.views.ExpandableTextView
import contentitem.ContentItemView
import databinding.ViewContentDescriptionVideoBinding
import descriptionitem.VideoDescriptionItem
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentEventListener
import viewlookup.ViewLookup

class VideoDescriptionContentView(context: Context, attrs: AttributeSet?) :
    ContentItemView<VideoDescriptionItem>(context, attrs, 0) {

    val binding: ViewContentDescriptionVideoBinding =
        bindViews(
            LayoutInflater.from(context).inflate(
                R.layout.view_content_description_video,
                this, false
            )
                .also { addView(it) }
        )

    // Fails with the id of the first required view the layout lacks.
    private fun bindViews(view: View): ViewContentDescriptionVideoBinding {
        // missingId is moved on before each lookup, in the order endMargin, startMargin, text,
        // toggle, so when a lookup returns null the exception names that view.
        var missingId = R.id.endMargin
        if (ViewLookup.findChildViewById<Guideline>(view, R.id.endMargin) != null) {
            missingId = R.id.startMargin
            if (ViewLookup.findChildViewById<Guideline>(view, R.id.startMargin) != null) {
                missingId = R.id.text
                val text = ViewLookup.findChildViewById<ExpandableTextView>(view, R.id.text)
                if (text != null) {
                    missingId = R.id.toggle
                    val toggle = ViewLookup.findChildViewById<Button>(view, R.id.toggle)
                    if (toggle != null) {
                        return ViewContentDescriptionVideoBinding(view as ConstraintLayout, text, toggle, 6)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bind(
        data: VideoDescriptionItem,
        eventListener: ContentEventListener,
        lifecycleOwner: LifecycleOwner
    ) {
        // Hidden first so that, if bind runs again on this view, a toggle shown for an earlier
        // long text does not stay visible for a short one.
        binding.toggle.visibility = View.GONE

        (binding.text as ExpandableTextView).apply {
            text = data.recipe.description
            // Run through post because lineCount and layout only reflect the new text after a
            // layout pass.
            post {
                val textLayout = layout
                // The text counts as cut off if it needs more lines than maxLines, or if the last
                // laid-out line has ellipsized characters; for example, 7 lines with maxLines 5
                // shows the toggle.
                if (lineCount > maxLines ||
                    (textLayout != null && textLayout.lineCount > 0 &&
                        textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0)
                ) {
                    binding.toggle.visibility = View.VISIBLE
                }
            }
        }

        // setOnClickListener replaces any listener from an earlier bind instead of adding a second
        // one.
        binding.toggle.setOnClickListener {
            (binding.text as ExpandableTextView).toggle()
        }
    }
}
