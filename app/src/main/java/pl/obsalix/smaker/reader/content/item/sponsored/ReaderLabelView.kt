/*
 * Shows a small icon-and-text label inside reader content. updateLabel takes the text and icon
 * from a ContentLabel, and setData shows the competition label with an image loaded by sponsor id.
 * Both use the binding made once at construction, and both set the view's own visibility, so
 * whichever is called last decides what is shown.
 */
package pl.obsalix.smaker.reader.content.item.sponsored

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.obsalix.smaker.views.contentLabelText
import content.ContentLabel
import databinding.ReaderLabelBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.image.SmakerImageView
import androidx.viewbinding.ViewBindings

class ReaderLabelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: ReaderLabelBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_reader_content_label, this, false)
        addView(view)
        val icon = ViewBindings.findChildViewById<SmakerImageView>(view, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.label)
            )
        binding = ReaderLabelBinding(view as ConstraintLayout, icon, label)
    }

    fun updateLabel(data: ContentLabel, date: LocalDate?) {
        // Branches on the enum's ordinal rather than its constants, so reordering ContentLabel
        // changes which branch runs.
        when (data.ordinal) {
            // Recipe of the day
            0 -> {
                visibility = VISIBLE
                with(binding) {
                    // A null date fills the string's placeholder with an empty string, and any
                    // other date is written through DATE_FORMATTER.
                    labelView.text = resources.getString(R.string.recipe_of_the_day, date?.format(DATE_FORMATTER) ?: "")
                    iconView.applyRequest(
                        null, null, R.drawable.ic_label_best_of_day,
                        ImageView.ScaleType.CENTER, SmakerImageView.ALTERNATE_TRANSFORM
                    )
                }
            }
            // Sponsored labels
            1, 2, 3, 4, 5 -> {
                visibility = VISIBLE
                with(binding) {
                    // Sponsored text comes from d.g applied to the label itself, not from a fixed
                    // string resource.
                    labelView.text = contentLabelText(data, true)
                    iconView.applyRequest(
                        null, null, R.drawable.ic_label_sponsored,
                        ImageView.ScaleType.CENTER, SmakerImageView.ALTERNATE_TRANSFORM
                    )
                }
            }
            6 -> {
                // Only hides the view; the text and icon from an earlier call stay in the binding.
                visibility = GONE
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setData(sponsorId: String?) {
        // Visibility depends only on whether sponsorId is present; the text and image below are
        // still set while the view is hidden.
        visibility = if(sponsorId != null) VISIBLE else GONE
        with(binding) {
            labelView.setText(R.string.content_competition_label)
            iconView.loadImage(sponsorId, ImageView.ScaleType.CENTER, SmakerImageView.ALTERNATE_TRANSFORM)
        }
    }

    companion object {
        /**
         * Shared by all instances. DateTimeFormatter is immutable, and this pattern writes day and
         * month as two digits each, then a four-digit year.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
