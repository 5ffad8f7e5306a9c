/*
 * Event carrying the section type picked in the mark dialog.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent
import app.recipe.model.RecipeSection

data class OnMarkDialogItemSelected(val selectionType: RecipeSection): OcrListEvent()
