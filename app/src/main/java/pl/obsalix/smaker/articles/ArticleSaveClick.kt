/*
 * Article list event carrying one article preview for a save action.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.preview.article.ArticlePreview

data class ArticleSaveClick(val item: ArticlePreview) : ArticleListEvent()
