/*
 * UI event requesting navigation to the OCR list with the given bundle.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.ocr.ocrfiles.OcrListBundle

data class NavigateToOcrListFragment(val ocrListBundle: OcrListBundle) : RecipeUiEvent()
