/*
 * Holds a reply with the same fields as Comment except responses, so replies built from this type
 * cannot nest further.
 */
package app.comment

import java.time.LocalDateTime
import pl.obsalix.backend.pojo.user.User

data class ResponseComment(
    override val id: Long,
    override val author: User,
    override val dateTime: LocalDateTime?,
    override val content: String,
    override val likesCount: Int,
    override val imagesIds: List<String>,
    override val isILikeIt: Boolean,
    override val localId: String
) : CommentData
