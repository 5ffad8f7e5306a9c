/*
 * Content list item holding a comment composer; its id is the answered comment's id.
 */
package app.comment.add

import app.content2.ArticleContentData
import app.content2.ContentItem
import pl.obsalix.smaker.R

class ListItemWrapper<T : ArticleContentData>(data: T) : ContentItem(data) {
    override val contentId: String = getUniqueId((data as ListItemModel).itemId.toString())
    override val layoutId: Int = R.layout.item_content_add_comment
}
