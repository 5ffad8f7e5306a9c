/*
 * Action carrying the content URL and item id and type for an abuse report.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.smaker.bottomsheet.report.ReportType

data class OnAbuseReportButtonClicked(
    val contentUrl: String,
    val reportItemId: Long,
    val reportItemType: ReportType,
) : SliderState()
