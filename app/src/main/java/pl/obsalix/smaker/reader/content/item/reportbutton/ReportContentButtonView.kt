/*
 * Inflates the report button layout into a lifecycle-aware frame and keeps its TextView in a
 * binding made once at construction. On each bind, the content data is cast to
 * ReportContentButtonData, and a click on the binding's label sends an OnAbuseReportButtonClicked
 * (a Content report with the content's URL and id) to the content callback.
 */
package pl.obsalix.smaker.reader.content.item.reportbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import app.binding.ProfileSimpleItemBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import app.report.ReportContentButtonData
import pl.obsalix.smaker.bottomsheet.report.ReportType
import pl.obsalix.smaker.reader.slider.OnAbuseReportButtonClicked
import androidx.viewbinding.ViewBindings

class ReportContentButtonView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    private val binding: ProfileSimpleItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_report_content_button, this, false)
        addView(view)
        // A layout without this view fails at construction, and the message names the missing
        // resource.
        val button = ViewBindings.findChildViewById<TextView>(view, R.id.button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button)
            )
        binding = ProfileSimpleItemBinding(view as ConstraintLayout, button, 6)
        // Clips the button's drawing to its outline shape, so content cannot spill past the
        // background's edges.
        button.clipToOutline = true
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // Any other data type throws ClassCastException here, before a listener is set.
        data as ReportContentButtonData
        // Each bind replaces the previous listener, so a reused view reports only the data it was
        // last bound to.
        binding.label.setOnClickListener {
            eventListener.handle(OnAbuseReportButtonClicked(data.content.url, data.content.id, ReportType.Content))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
