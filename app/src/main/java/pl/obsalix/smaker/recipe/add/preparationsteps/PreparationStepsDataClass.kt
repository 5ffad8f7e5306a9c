/*
 * Data of the add-recipe Preparation steps page: the steps of the current add method, the OCR
 * tasks of the steps section and whether their results were already put into the form.
 */
package pl.obsalix.smaker.recipe.add.preparationsteps

import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost

data class PreparationStepsDataClass(
    val information: AddRecipeHost.PreparationStepsInformation,
    val ocrTasks: List<OcrTaskDetails>,
    val ocrResultsApplied: Boolean?
)
