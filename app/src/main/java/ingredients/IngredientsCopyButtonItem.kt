/*
 * Content list item holding the copy-ingredients button.
 */
package ingredients

import app.content2.ContentItem
import pl.obsalix.smaker.R

class IngredientsCopyButtonItem(val content: IngredientsCopyButtonContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_copy_button_ingredients
}
