/*
 * The first article previews of the home feed.
 */
package app.articles.previews

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ArticlePreviewsList(
    val articles: List<ContentPreview>
)
