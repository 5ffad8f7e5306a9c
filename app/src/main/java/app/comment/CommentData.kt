/*
 * What a comment and a reply have in common: id, author, time, text, like count, attached images,
 * whether the user likes it, and the local id of a comment not yet sent.
 */
package app.comment

import java.time.LocalDateTime
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.user.User

interface CommentData : LocalIdHolder {
    val id: Long
    val author: User
    val dateTime: LocalDateTime?
    val content: String
    val likesCount: Int
    val imagesIds: List<String>
    val isILikeIt: Boolean
    override val localId: String
}
