/*
 * Content list item holding a recipe's tools.
 */
package app.recipe.tools

import app.content2.ContentItem
import app.content2.ArticleContentData
import pl.obsalix.smaker.R

class ToolsItem(val content: ArticleContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_tools
}
