/*
 * Marker asking the fragment to show the content preview dialog for item.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class ShowSaveDialog(val item: RecipePreview) : LatestRecipesMarker()
