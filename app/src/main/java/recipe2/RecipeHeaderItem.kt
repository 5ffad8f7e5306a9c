/*
 * Content list item holding a recipe's header (title, photo and marks).
 */
package recipe2

import app.content2.ContentItem
import pl.obsalix.smaker.R

class RecipeHeaderItem(val content: HeaderContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId(content.recipePreview.id.toString())
    override val layoutId: Int = R.layout.item_content_header
}
