/*
 * Content list item holding an article's header.
 */
package app.article.header

import app.content2.ContentItem
import pl.obsalix.smaker.R

class ArticleHeaderItem(val content: ArticleHeaderContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId(content.preview.id.toString())
    override val layoutId: Int = R.layout.item_content_header_article
}
