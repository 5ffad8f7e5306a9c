/*
 * Marker asking the fragment to open the contents slider at item, with databaseId.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

data class NavigateToContentsSliderFragment(
    val item: RecipePreview,
    val databaseId: Int
) : LatestRecipesMarker()
