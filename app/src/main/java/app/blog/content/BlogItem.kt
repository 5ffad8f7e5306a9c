/*
 * Content list item holding a blog entry.
 */
package app.blog.content

import app.content2.ContentItem
import pl.obsalix.smaker.R

class BlogItem(val content: BlogContentData) : ContentItem(content) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_blog
}
