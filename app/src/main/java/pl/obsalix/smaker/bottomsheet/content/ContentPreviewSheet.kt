/*
 * Bottom-sheet controller for one content preview. Building it is enough to show the first action
 * sheet, so callers need not show anything after creating it.
 */
package pl.obsalix.smaker.bottomsheet.content

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.recipe.ocr.ActionBottomSheet
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController

internal class ContentPreviewSheet(
	activity: MainActivity,
	screen: CoordinatorLayout,
	val contentPreview: ContentPreview,
) : BottomSheetController(screen, activity) {
	init {
		showSheet(ActionBottomSheet(ContentActionHandler(this, 0)))
	}
}
