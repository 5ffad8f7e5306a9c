/*
 * Holds the articles screen state, which starts in Loading and then fills its categories from one
 * of two places. If the install-features cache already has them they are used at once; otherwise
 * LoadArticlesCoroutine loads them in viewModelScope. Screen events are first forwarded with
 * sendEvent. Each is then mapped to a state update, a navigation or dialog effect, or a reload.
 */
package pl.obsalix.smaker.articles

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pl.obsalix.backend.SmakerService
import viewmodel.BaseViewModel

class ArticlesViewModel : BaseViewModel<ArticlesViewState, Any>() {

    init {
        updateState(
            ArticlesViewState(
                loadingState = LoadingState.Loading,
                databases = emptyMap(),
                categories = emptyList(),
                categoryIndex = 0,
                dataChanged = null
            )
        )
        // Runs after the initial state is set, because both load paths cast currentState() to
        // ArticlesViewState and copy it.
        loadCategories()
    }

    fun loadCategories() {
        val articlesCategories = SmakerService.requiredInstallFeatures.inMemoryData.articlesCategories
        if (articlesCategories.isSuccess) {
            updateState(
                (currentState() as ArticlesViewState).copy(
                    loadingState = LoadingState.LoadedSuccessful(
                        items = articlesCategories.nullableObj!!,
                        categoryIndex = categoryIndex
                    )
                )
            )
        } else {
            viewModelScope.launch {
                LoadArticlesCoroutine(viewModel = this@ArticlesViewModel).run()
            }
        }
    }

    /**
     * Tracks the selected page. OnPageSelected sets it and a successful load reads it, but
     * changing it alone does not update state.
     */
    var categoryIndex = 0

    fun handleEvent(event: ArticleListEvent) {
        sendEvent(event)
        when (event) {
            is ArticleClick -> {
                val database = (currentState() as ArticlesViewState).databases[event.articleCategoryName]
                emitEffect(
                    NavigateToContentsSlider(
                        articlePreview = event.item,
                        articlesCount = requireNotNull(database).itemCount
                    )
                )
            }
            is ArticleSaveClick -> {
                emitEffect(ShowSaveDialog(event.item))
            }
            is ArticlesRetryEvent, is ArticlesEmptyEvent -> {
                loadCategories()
            }
            is OnPageSelected -> {
                this.categoryIndex = event.position
            }
            is OnDatabaseChanged -> {
                updateState(
                    (currentState() as ArticlesViewState).copy(dataChanged = ChangedDatabases(event.databases))
                )
            }
        }
    }
}
