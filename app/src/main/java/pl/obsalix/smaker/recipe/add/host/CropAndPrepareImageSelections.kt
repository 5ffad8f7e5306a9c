/*
 * UI event asking to crop and prepare the listed OCR image selections.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.ocr.OcrImage

data class CropAndPrepareImageSelections(
    val ocrImagesList: List<OcrImage>
) : RecipeUiEvent()
