/*
 * Fetches the like state using the content's id and its type converted to a likeable type, then
 * updates the fragment's like icon. Missing data shows as not liked.
 */
package pl.obsalix.smaker.reader.slider

import app.article.ArticleItem
import pl.obsalix.backend.SmakerService

internal class ContentLikeStatusLoader(
    private val content: ArticleItem,
    private val fragment: ContentsSliderFragment
) {

    suspend fun load() {
        val likeState = SmakerService
            .fetchLikeState(
                content.id,
                content.type.toLikeableContentType()
            )
            .data
        fragment.updateLikeIcon(likeState?.isLiked ?: false)
    }
}
