/*
 * Bottom sheet controller that shows an ActionBottomSheet as soon as it is constructed. Either
 * constructor can create it: one keeps an OcrResultHandler and Flags and passes the handler's own
 * shouldShowBottomSheet, and the other keeps the activity and a ContentPreview and passes a k1_2
 * built from this controller and the player.
 */
package app.preview

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.k1_2
import androidx.room.g_2
import app.recipe.ocr.ActionBottomSheet
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.ocr.ocrfiles.OcrResultHandler

class PreviewBottomSheet : BottomSheetController {
    val owner : Any
    val content : Any

    constructor(activity : MainActivity, layout : CoordinatorLayout, listener : OcrResultHandler, f : Flags) : super(layout, activity) {
        owner = listener
        content = f
        // showSheet runs only after owner and content are assigned, so the sheet is built from an
        // initialised controller.
        showSheet(ActionBottomSheet(listener::shouldShowBottomSheet))
    }

    constructor(player: g_2, activity: MainActivity, layout: CoordinatorLayout, contentPreview: ContentPreview) : super(layout, activity) {
        owner = activity
        content = contentPreview
        showSheet(ActionBottomSheet(k1_2(26, this, player)))
    }

    /**
     * Casts content to ContentPreview, so it needs the content set from a preview. Recipes show
     * the sheet unless isNonRecipe is true, and articles never show it.
     */
    fun shouldShowBottomSheet(): Boolean {
        val preview = content as ContentPreview
        return when (preview.type) {
            ContentType.RECIPE ->
                !(preview as RecipePreview).isNonRecipe
            ContentType.ARTICLE ->
                false
        }
    }
}
