/*
 * Bundles what the OCR add-recipe view reads on each bind: form data, chosen OCR images, add mode,
 * OCR task details and a nullable processed flag.
 */
package app.recipe.ocr

import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.BasicInformation
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost.OcrTasksDetailsList
import pl.obsalix.smaker.recipe.add.host.RecipeAddMode

class AddRecipeOcrData(
    val basicInformation: BasicInformation,
    val ocrImages: List<OcrImage>,
    val addRecipeMethod: RecipeAddMode,
    val ocrTasksDetailsList: OcrTasksDetailsList,
    val processed: Boolean?,
)
