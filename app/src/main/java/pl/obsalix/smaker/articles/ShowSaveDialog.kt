/*
 * Article list item wrapping a single article preview.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.preview.article.ArticlePreview

data class ShowSaveDialog(
    val item: ArticlePreview
) : ArticleListItem()
