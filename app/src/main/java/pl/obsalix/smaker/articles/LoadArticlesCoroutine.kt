/*
 * Fetches article categories from the service's in-memory data and copies the current
 * ArticlesViewState with a new load state, so the databases keep their values.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ArticleCategory

internal class LoadArticlesCoroutine(private val viewModel: ArticlesViewModel) {

    suspend fun run() {
        val articlesCategories = SmakerService.inMemoryData.getArticlesCategories()!!
        // On success the items and the view model's categoryIndex at this moment go into a
        // Loaded state; otherwise the cause goes into an Error state.
        if (articlesCategories.isSuccess) {
            viewModel.updateState(
                (viewModel.currentState() as ArticlesViewState).copy(
                    state = ArticlesLoadState.Loaded,
                    articlesCategories = articlesCategories.obj as List<ArticleCategory>,
                    pagerPosition = viewModel.categoryIndex,
                    cause = null
                )
            )
        } else {
            viewModel.updateState(
                (viewModel.currentState() as ArticlesViewState).copy(state = ArticlesLoadState.Error, cause = articlesCategories.cause!!)
            )
        }
    }
}
