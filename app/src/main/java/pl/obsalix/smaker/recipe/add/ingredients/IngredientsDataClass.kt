/*
 * Data of the add-recipe Ingredients page: the groups of the current add method, the OCR tasks of
 * the ingredients section and whether their results were already put into the form.
 */
package pl.obsalix.smaker.recipe.add.ingredients

import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails

data class IngredientsDataClass(
    val ingredientGroups: List<IngredientsGroup>,
    val ocrTasks: List<OcrTaskDetails>,
    val ocrFormFilled: Boolean?
)
