/*
 * Suspending job that sends the preview with a cookbook id through SmakerService.saveContent. On
 * success it shows an accept sheet; on failure it shows the error with a retry action.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.BindSheetContent

internal class SaveCookbookPreviewJob(
	private val cookbookId: Long,
	private val contentPreview: ContentPreview,
	private val sheet: ContentPreviewSheet,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = SmakerService.saveContent(cookbookId, contentPreview)
		if (result.isSuccess) {
			sheet.showSheet(AcceptSheet(BindSheetContent(R.drawable.ic_icons_added_to_cookbook, R.string.dialog_added_to_cookbook)))
		} else {
			// A failed result must carry a cause, or the !! throws.
			sheet.showError(result.cause!!, BottomSheetAction(sheet, cookbookId, contentPreview, 1))
		}
	}
}
