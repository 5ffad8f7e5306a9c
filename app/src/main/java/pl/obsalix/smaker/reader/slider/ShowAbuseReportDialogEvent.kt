/*
 * Comment event that asks to show the abuse report dialog with the given report bundle.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.smaker.bottomsheet.report.ReportDialogBundle

data class ShowAbuseReportDialogEvent(val data: ReportDialogBundle) : CommentEvent() {
    override fun toString(): String {
        return "ShowAbuseReportDialog(data=$data)"
    }
}
