/*
 * Article list event carrying the clicked article preview and its category name.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.preview.article.ArticlePreview

data class ArticleClick(val item: ArticlePreview, val articleCategoryName: String) : ArticleListEvent()
