/*
 * Holds one top-level comment and its list of ResponseComment replies. dateTime may be null, and
 * as a data class it gets value-based equals and copy.
 */
package app.comment

import java.time.LocalDateTime
import pl.obsalix.backend.pojo.user.User

data class Comment(
    override val id: Long,
    override val author: User,
    override val dateTime: LocalDateTime?,
    override val content: String,
    override val likesCount: Int,
    val responses: List<ResponseComment>,
    override val imagesIds: List<String>,
    override val isILikeIt: Boolean,
    override val localId: String
) : CommentData
