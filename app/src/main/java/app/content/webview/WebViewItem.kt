/*
 * Content list item holding a web page shown inside the content.
 */
package app.content.webview

import app.content2.ContentItem
import app.content2.ArticleContentData
import pl.obsalix.smaker.R

class WebViewItem(val content: ArticleContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_web_view
}
