/*
 * Content list item holding a recipe's steps.
 */
package app.recipe.steps

import app.content2.ContentItem
import pl.obsalix.smaker.R

class StepsItem(val content: StepsContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_steps
}
