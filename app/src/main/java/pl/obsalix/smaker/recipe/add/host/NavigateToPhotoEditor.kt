/*
 * UI event opening the photo editor for a photo key and an optional source.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.bottomsheet.photo.PhotoSource

data class NavigateToPhotoEditor(val photoKey: String, val imageRequest: PhotoSource?) : RecipeUiEvent()
