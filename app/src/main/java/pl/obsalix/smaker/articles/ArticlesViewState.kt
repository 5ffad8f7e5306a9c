/*
 * Snapshot of the articles screen: load state, one database per category, the ordered category
 * list, the pager position and a failure cause that is null when there is none.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.pojo.ArticleCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase

data class ArticlesViewState(
    val state: ArticlesLoadState,
    val articlesDatabases: Map<String, ItemsDatabase>,
    val articlesCategories: List<ArticleCategory>,
    val pagerPosition: Int,
    val cause: Throwable?
) {
    override fun toString() = "ViewState(state=$state, articlesDatabases=$articlesDatabases, " +
        "articlesCategories=$articlesCategories, pagerPosition=$pagerPosition, cause=$cause)"
}
