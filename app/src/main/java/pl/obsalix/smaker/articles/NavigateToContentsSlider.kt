/*
 * Article list item that pairs one article preview with an integer database id.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.preview.article.ArticlePreview

data class NavigateToContentsSlider(
    val item: ArticlePreview,
    val databaseId: Int
) : ArticleListItem() {
    override fun toString() = "NavigateToContentsSliderFragment(item=$item, databaseId=$databaseId)"
}
