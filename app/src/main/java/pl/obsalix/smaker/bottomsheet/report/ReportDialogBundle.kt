/*
 * Holds what a report needs: the content URL, the reported item's id and its type.
 */
package pl.obsalix.smaker.bottomsheet.report

data class ReportDialogBundle(
    val contentUrl: String,
    val reportItemId: Long,
    val reportItemType: ReportType
)
