/*
 * Wraps one recipe preview as a Content list item, with the preview as its data.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

class ContentItemMapper {
    suspend operator fun invoke(preview: RecipePreview): ListItem =
        ListItem(LatestItemType.Content, preview)
}
