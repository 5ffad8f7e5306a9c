/*
 * Bottom-sheet controller for one content identifier. It shows an ActionBottomSheet as soon as it
 * is constructed and holds the deferred recipe result that the load and ingredient actions share.
 */
package pl.obsalix.smaker.bottomsheet.content

import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.Deferred
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.backend.pojo.content.recipe.Recipe
import app.recipe.ocr.ActionBottomSheet

class ContentBottomSheet2(
        activity: MainActivity,
        parentLayoutGroup: CoordinatorLayout,
        val contentIdentifier: ContentIdentifier,
                          ) : BottomSheetController(parentLayoutGroup, activity) {
    /**
     * Stays unset until StartContentLoadAction runs, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipeResAsync: Deferred<ApiResponse<Recipe>>

    init {
        showSheet(ActionBottomSheet(ShoppingSync(this, 1), 11))
    }
}
