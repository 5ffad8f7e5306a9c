/*
 * Suspending job that stores the preview through SmakerService.addToCookbookStore and reports back
 * on the owning DefaultCookbookSheet. It shows an accept sheet on success, or an error with a
 * retry action on failure.
 */
package pl.obsalix.smaker.bottomsheet.content

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.BindSheetContent

internal class AddPreviewToCookbookJob(
	private val cookbookId: Long,
	private val contentPreview: ContentPreview,
	private val sheet: DefaultCookbookSheet,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val result = SmakerService.addToCookbookStore(contentPreview)
		if (result.isSuccess) {
			sheet.showSheet(AcceptSheet(BindSheetContent(R.drawable.ic_icons_added_to_cookbook, R.string.dialog_added_to_cookbook)))
		} else {
			// cookbookId is used only here, to build the retry action; the store call gets the
			// preview alone.
			sheet.showError(result.cause!!, BottomSheetAction(sheet, cookbookId, contentPreview, 2))
		}
	}

}
