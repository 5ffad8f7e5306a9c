/*
 * Builds a report URL from the listener's content URL and item type, opens it in a browser, then
 * dismisses the sheet.
 */
package pl.obsalix.smaker.bottomsheet.report

import pl.obsalix.smaker.R
import pl.obsalix.smaker.utils.openUrlInBrowser

suspend fun ReportBottomSheet.shareReportLink() {

    val activity = activity
    val bundle = listener

    openUrlInBrowser(activity, StringBuilder().apply {

        append(activity.resources.getString(R.string.report_content_url, bundle.contentUrl, bundle.reportItemType.getType()))

        // Only comment reports get the item id appended after a hyphen.
        if (bundle.reportItemType == ReportType.Comment) {
            append("-" + bundle.reportItemId)
        }

    }.toString())

    dismissCurrent()
}
