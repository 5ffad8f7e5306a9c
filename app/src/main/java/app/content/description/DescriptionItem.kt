/*
 * Content list item holding a content description.
 */
package app.content.description

import app.content2.ContentItem
import app.content2.ArticleContentData
import pl.obsalix.smaker.R

/**
 * The content is both kept as a property and passed to ContentItem.
 */
class DescriptionItem(val content: ArticleContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    /**
     * Layout used for this item's view.
     */
    override val layoutId: Int = R.layout.item_content_description
}
