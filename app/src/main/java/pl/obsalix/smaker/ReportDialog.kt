/*
 * A dialog operation that carries the bundle for a report dialog.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.bottomsheet.report.ReportDialogBundle

data class ReportDialog (val dataBundle: ReportDialogBundle): DialogOperation()
