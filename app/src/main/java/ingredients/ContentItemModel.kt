/*
 * Content list item holding one group of ingredients.
 */
package ingredients

import app.content2.ContentItem
import pl.obsalix.smaker.R

class ContentItemModel(val content: IngredientsContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId(content.groupName)
    override val layoutId: Int = R.layout.item_content_ingredients

    /** Same as contentId; the ingredient list diff matches items by it. */
    val id: String get() = contentId
}
