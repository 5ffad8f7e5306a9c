/*
 * Bottom-sheet controller that adds the preview to a default cookbook as soon as it is built. It
 * does this by launching AddPreviewToCookbookJob in its own scope.
 */
package pl.obsalix.smaker.bottomsheet.content

import androidx.coordinatorlayout.widget.CoordinatorLayout
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController

internal class DefaultCookbookSheet(
	activity: MainActivity,
	layout: CoordinatorLayout,
	val contentPreview: ContentPreview,
) : BottomSheetController(layout, activity) {
	init {
		// Building the sheet reads the store, because the current cookbook count goes into the
		// Cookbook constructor.
		val count = SmakerService.objectBox.cookbookStore.count()
		// Default cookbook entry; only its id is passed on
		val cookbook = Cookbook(
			1L, "", listOf(), 0, count, 0, true, true, null, 1L.toString()
		)
		val list = listOf(cookbook)
		// The one-item list always yields id 1, the id of the entry built above.
		runInScope(AddPreviewToCookbookJob(list.first().id, contentPreview, this))
	}
}
