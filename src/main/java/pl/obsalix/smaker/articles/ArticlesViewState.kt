/*
 * Snapshot of the articles screen: load state, one database per category, the ordered category
 * list, the pager position and a failure cause that is null when there is none.
 */
package pl.obsalix.smaker.articles

data class ArticlesViewState(
    val state: ArticlesLoadState,
    val articlesDatabases: Map<ArticlesCategory, ArticlesDatabase>,
    val articlesCategories: List<ArticlesCategory>,
    val pagerPosition: Int,
    val cause: Throwable?
) {
    override fun toString() = "ViewState(state=$state, articlesDatabases=$articlesDatabases, " +
        "articlesCategories=$articlesCategories, pagerPosition=$pagerPosition, cause=$cause)"
}
