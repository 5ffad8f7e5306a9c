/*
 * Pages a recipe's executors or their photos through a loader that fetches one range. kind 0 maps
 * AImageComment items to ImageComment, any other kind maps AUser items to User.
 */
package pl.obsalix.backend.paging.comment

import pl.obsalix.backend.api.pojo.content.comment.AImageComment
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.DefaultPageSource
import pl.obsalix.backend.paging.LocalIdHolder

class CommentPageSource(
    pageSize: Int,
    /**
     * Gets offset and limit and returns the ApiResponse of that range.
     */
    val loader: suspend (Int, Int) -> Any?,
    val kind: Int
) : DefaultPageSource<LocalIdHolder, LocalIdHolder>(pageSize) {

    override suspend fun loadRange(offset: Int, limit: Int): Any? = loader(offset, limit)

    @Suppress("UNCHECKED_CAST")
    override suspend fun resolveItems(list: ArrayList<LocalIdHolder>): List<LocalIdHolder> = when (kind) {
        0 -> (list as ArrayList<AImageComment>).map { it.toDomain() }
        else -> (list as ArrayList<AUser>).map { it.toUser() }
    }
}
