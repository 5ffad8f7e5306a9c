/*
 * UI event requesting navigation to image cropping with the given bundle.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.crop.CropImageBundle

data class NavigateToCropImageFragment(val cropImageBundle: CropImageBundle) : RecipeUiEvent()
