/*
 * Pairs a comment with its article and parent comment id as article content; isExpanded may be
 * null.
 */
package app.comment2

import app.article.ArticleItem
import app.comment.CommentData
import app.content2.ArticleContentData

internal data class UserCommentContentData(
    val content: ArticleItem,
    val comment: CommentData,
    val parentCommentId: Long,
    val isExpanded: Boolean?
) : ArticleContentData
