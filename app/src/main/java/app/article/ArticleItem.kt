/*
 * A loaded reader content (an Article or a Recipe): its id, title, share url, adult-only flag and
 * content type, which the reader's content list, likes, comments and sharing read.
 */
package app.article

import pl.obsalix.backend.pojo.ContentType

interface ArticleItem {
    val id: Long
    val title: String
    val url: String
    val isAdultOnly: Boolean
    val type: ContentType
}
