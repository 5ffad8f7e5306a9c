/*
 * The first previews of a titled recipe list of the home feed, such as the occasional recipes.
 */
package recipes

import pl.obsalix.backend.pojo.preview.ContentPreview

data class RecipePreviewsList(
    val title: String,
    val recipes: List<ContentPreview>
)
