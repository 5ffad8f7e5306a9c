/*
 * Bottom sheet controller that shows an ActionBottomSheet as soon as it is constructed. Either
 * constructor can create it: one keeps an OcrResultHandler and Flags and shows the OCR mark
 * options bound by ContentCallback kind 20, and the other keeps the activity and a ContentPreview
 * and passes a k1_2 built from this controller and the player.
 */
package app.preview

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.k1_2
import app.dispatch.ContentCallback
import app.recipe.ocr.ActionBottomSheet
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.bottomsheet.BottomSheetController
import pl.obsalix.smaker.ocr.ocrfiles.OcrResultHandler

class PreviewBottomSheet : BottomSheetController {
    @JvmField
    val listener : Any
    @JvmField
    val contentPreview : Any

    constructor(activity : MainActivity, layout : CoordinatorLayout, listener : OcrResultHandler, f : Flags) : super(layout, activity) {
        this.listener = listener
        contentPreview = f
        // showSheet runs only after listener and contentPreview are assigned, so the sheet is built
        // from an initialised controller.
        showSheet(ActionBottomSheet(ContentCallback(this, 20), 0.toByte()))
    }

    constructor(player: (Any?) -> Any?, activity: MainActivity, layout: CoordinatorLayout, contentPreview: ContentPreview) : super(layout, activity) {
        listener = activity
        this.contentPreview = contentPreview
        showSheet(ActionBottomSheet(k1_2(26, this, player)))
    }

    /**
     * Casts content to ContentPreview, so it needs the content set from a preview. Recipes show
     * the sheet unless isNonRecipe is true, and articles never show it.
     */
    fun shouldShowBottomSheet(): Boolean {
        val preview = contentPreview as ContentPreview
        return when (preview.type) {
            ContentType.RECIPE ->
                !(preview as RecipePreview).isNonRecipe
            ContentType.ARTICLE ->
                false
        }
    }
}
