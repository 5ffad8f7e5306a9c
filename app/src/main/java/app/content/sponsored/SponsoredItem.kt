/*
 * Content list item holding the sponsor section.
 */
package app.content.sponsored

import app.content2.ContentItem
import app.content2.ArticleContentData
import pl.obsalix.smaker.R

class SponsoredItem(val content: ArticleContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_sponsored
}
