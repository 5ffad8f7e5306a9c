/*
 * Suspending job that passes a new cookbook name and the preview to SmakerService.editContent.
 * Success shows the same accept sheet as the save job. Failure shows the error with a retry action
 * built from the same name and preview.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.BindSheetContent

internal class CreateCookbookWithPreviewJob(
	private val newCookBookName: String,
	private val contentPreview: ContentPreview,
	private val sheet: ContentPreviewSheet,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = SmakerService.editContent(newCookBookName, contentPreview)
		if (result.isSuccess) {
			sheet.showSheet(AcceptSheet(BindSheetContent(R.drawable.ic_icons_added_to_cookbook, R.string.dialog_added_to_cookbook)))
		} else {
			sheet.showError(result.cause!!, { sheet.runInScope(CreateCookbookWithPreviewJob(newCookBookName, contentPreview, sheet)) })
		}
	}
}
