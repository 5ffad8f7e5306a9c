/*
 * Holds the articles screen state, which starts in Loading and then fills its categories from one
 * of two places. If the install-features cache already has them they are used at once; otherwise
 * LoadArticlesCoroutine loads them in viewModelScope. Screen events are first tracked with
 * trackEvent. Each is then mapped to a state update, a navigation or dialog effect, or a reload.
 */
package pl.obsalix.smaker.articles

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ArticleCategory
import pl.obsalix.backend.pojo.database.ItemsDatabase
import viewmodel.BaseViewModel

class ArticlesViewModel : BaseViewModel<ArticlesViewState, Any>() {

    init {
        updateState(
            ArticlesViewState(
                state = ArticlesLoadState.Loading,
                articlesDatabases = emptyMap(),
                articlesCategories = emptyList(),
                pagerPosition = 0,
                cause = null
            )
        )
        // Runs after the initial state is set, because both load paths cast currentState() to
        // ArticlesViewState and copy it.
        loadCategories()
    }

    fun loadCategories() {
        val articlesCategories = SmakerService.inMemoryData.articlesCategories
        if (articlesCategories != null && articlesCategories.isSuccess) {
            updateState(
                (currentState() as ArticlesViewState).copy(
                    state = ArticlesLoadState.Loaded,
                    articlesCategories = articlesCategories.obj as List<ArticleCategory>,
                    pagerPosition = categoryIndex,
                    cause = null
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
        trackEvent(event)
        when (event) {
            is ArticleClick -> {
                val database = (currentState() as ArticlesViewState).articlesDatabases[event.articleCategoryName]
                sendEvent(
                    NavigateToContentsSlider(
                        item = event.item,
                        databaseId = requireNotNull(database).itemCount
                    )
                )
            }
            is ArticleSaveClick -> {
                sendEvent(ShowSaveDialog(event.item))
            }
            is ArticlesRetryEvent, is ArticlesEmptyEvent -> {
                loadCategories()
            }
            is OnPageSelected -> {
                this.categoryIndex = event.position
            }
            is OnDatabaseChanged -> {
                updateState(
                    (currentState() as ArticlesViewState).copy(
                        state = ArticlesLoadState.DatabaseUpdated,
                        articlesDatabases = event.databases as Map<String, ItemsDatabase>
                    )
                )
            }
        }
    }
}
