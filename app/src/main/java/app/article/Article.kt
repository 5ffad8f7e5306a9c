/*
 * Holds one article's id, title, links, optional image id and adult flag with its recommended
 * previews, and always reports the ARTICLE content type.
 */
package app.article

import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentPreview


data class Article(
        override val id: Long,
        override val title: String,
        override val url: String,
        val imageId: String?,
        val articleUrl: String,
        override val isAdultOnly: Boolean,
        val recommendedArticles: ArrayList<ContentPreview>
) : ArticleItem {
    override val type = ContentType.ARTICLE
}
