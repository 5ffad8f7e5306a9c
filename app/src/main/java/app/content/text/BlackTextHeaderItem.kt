/*
 * Content list item holding a black text section header.
 */
package app.content.text

import app.content2.ContentItem
import app.content2.ArticleContentData
import pl.obsalix.smaker.R

class BlackTextHeaderItem(val content: ArticleContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_black_text_header
}
