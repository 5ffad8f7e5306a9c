/*
 * Content list item holding the report-content button.
 */
package app.report

import app.content2.ContentItem
import pl.obsalix.smaker.R

class ReportContentButtonItem(val content: ReportContentButtonData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_report_button
}
