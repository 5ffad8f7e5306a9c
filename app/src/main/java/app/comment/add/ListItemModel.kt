/*
 * Data of a comment composer in the reader's comment section: the content it comments on, the
 * comment it answers (-1 for the top-level composer), its attached images and typed text, and
 * whether it is a reply and is being sent.
 */
package app.comment.add

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.smaker.reader.slider.CommentImageData
import pl.obsalix.smaker.reader.slider.ContentsSlider

data class ListItemModel(
    val id: Long,
    val contentType: ContentType,
    val itemId: Long,
    val photos: Map<ContentsSlider.CommentRemoteImage, CommentImageData>,
    val text: String?,
    val isAnswer: Boolean?,
    val isLoading: Boolean
) : ArticleContentData {
    /** The content id, as the item-shown event names it. */
    val item: Long get() = id

    /** The comment this composer answers; -1 for the top-level composer. */
    val parentCommentId: Long get() = itemId
}
