/*
 * UI event asking to crop and prepare the listed OCR image selections.
 */
package pl.obsalix.smaker.recipe.add.host

data class CropAndPrepareImageSelections(
    val ocrImagesList: List<*>
) : RecipeUiEvent()
