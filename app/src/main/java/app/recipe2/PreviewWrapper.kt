/*
 * Content list item holding a recipe tile.
 */
package app.recipe2

import app.content2.ContentItem
import pl.obsalix.smaker.R

class PreviewWrapper(val content: RecipeTileContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId(content.contentPreview.id.toString())
    override val layoutId: Int = R.layout.item_content_recipe_tile
}
