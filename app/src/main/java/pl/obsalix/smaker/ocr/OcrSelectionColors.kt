/*
 * Colour of an OCR selection by the recipe section it marks: title, ingredients or steps.
 */
package pl.obsalix.smaker.ocr

import app.recipe.model.RecipeSection
import pl.obsalix.smaker.R

object OcrSelectionColors {
    fun colorFor(section: RecipeSection): Int = when (section) {
        RecipeSection.Title -> R.color.ocr_selection_title
        RecipeSection.Ingredients -> R.color.ocr_selection_ingredients
        RecipeSection.Step -> R.color.ocr_selection_step
    }
}
