/*
 * Effect putting the list items into selection mode for a section.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import app.recipe.model.RecipeSection

data class HandleNewSelection(val selectionType: RecipeSection) : OcrEffect()
