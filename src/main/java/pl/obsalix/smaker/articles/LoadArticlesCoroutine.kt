/*
 * Fetches article categories from the service's in-memory data and copies the current
 * ArticlesViewState with a new loading state, so databases, categories and dataChanged keep their
 * values.
 */
package pl.obsalix.smaker.articles

import pl.obsalix.backend.SmakerService

internal class LoadArticlesCoroutine(private val viewModel: ArticlesViewModel) {

    suspend fun run() {
        val articlesCategories = SmakerService.inMemoryData.getArticlesCategories()
        // On success the items and the view model's categoryIndex at this moment go into
        // LoadedSuccessful; otherwise the cause goes into LoadedError.
        if (articlesCategories.isSuccess) {
            viewModel.updateState(
                (viewModel.currentState() as ArticlesViewState).copy(loadingState = LoadingState.LoadedSuccessful(
                    items = articlesCategories.nullableObj!!,
                    categoryIndex = viewModel.categoryIndex
                ))
            )
        } else {
            viewModel.updateState(
                (viewModel.currentState() as ArticlesViewState).copy(loadingState = LoadingState.LoadedError(cause = articlesCategories.cause!!))
            )
        }
    }
}
