/*
 * Builds the home screen state from the repository cache and from fresh loads, and turns view
 * events into state changes or one-off navigation effects. The init block renders from cached
 * responses right away. loadContent starts new loads and renders again from a coroutine. render
 * turns the responses into either LoadedSuccessful or LoadedError and hands the result to
 * HomeReducer. Two things carry over between renders: pagerPosition, and the category search
 * parameters, categories and latest data already held in state. handleEvent reads state().data
 * with !!, so slider, show-more and filter events must only arrive after a successful render.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.viewModelScope
import app.articles.previews.ArticlePreviewsList
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import latestrecipes.ArticlesResponseList
import listeners.ContentListeners
import recipes.RecipePreviewsList
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.inmemory.InMemoryBackend
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData
import reducer.HomeReducer
import app.shopping.ShoppingData

class HomeViewModel : BaseViewModel<ViewState, ViewEffect>() {
    /**
     * Set only by OnPageSelected and never pushed as state on its own. The value is picked up by
     * the next render into CategoriesData.
     */
    var pagerPosition = 0
    val listeners = ContentListeners()

    init {
        // Sets a Loading state with no data before the first render, so state() is never unset
        // when render reads it.
        setState(ViewState(LoadState.Loading, null, null))
        render(
            recipesCategories = SmakerService.repository().cache.recipesCategories,
            latest = SmakerService.repository().cache.latestRecipePreviews.let { LatestData(it.first, it.second) },
            occasional = SmakerService.repository().cache.occasionalRecipePreviews.let { OccasionalData(it.first, it.second) },
            articles = SmakerService.repository().cache.articlePreviews.let { ArticlesData(it.first, it.second) },
            shopping = SmakerService.repository().cache.shoppingPaperPreviews,
            filters = InMemoryBackend.toFiltersResponse(SmakerService.repository().cache.recipeFilters)
        )
    }

    /**
     * Shopping is left out of the success check, and missing shopping data falls back to an empty
     * ShoppingData. Any other response that is unsuccessful sends the screen to the error branch.
     * In the success branch, the category search params, categories and latest data are copied
     * from the current state, so a refresh keeps them. On the first load they fall back to empty
     * maps.
     */
    fun render(recipesCategories: ApiResponse,
               latest: LatestData,
               occasional: OccasionalData,
               articles: ArticlesData,
               shopping: ApiResponse,
               filters: ApiResponse) =
        listOf(recipesCategories, latest.response, occasional.response, articles.response, filters)
            .let {
                if (ApiResponses.allSuccessful(it)) {
                    setState(
                        HomeReducer.reduce(
                            state(),
                            LoadedSuccessful(
                                HomeData(
                                    TodayData(
                                        HomeLatestData(
                                            latest.response.data!! as ArticlesResponseList,
                                            latest.database
                                        ),
                                        listeners,
                                        TilesSlidersData(
                                            OccasionalResponseData(
                                                occasional.response.data!! as RecipePreviewsList,
                                                occasional.database
                                            ),
                                            ArticlesResponseData(
                                                articles.response.data!! as ArticlePreviewsList,
                                                articles.database
                                            )
                                        ),
                                        shopping.data as ShoppingData? ?: ShoppingData(listOf())
                                    ),
                                    CategoriesData(
                                        recipesCategories.data!! as List<RecipeCategory>,
                                        state().data?.categoriesData?.searchParams
                                            ?: mapOf(),
                                        state().data?.categoriesData?.categories
                                            ?: mapOf(),
                                        filters.data!! as List<*>,
                                        state().data?.categoriesData?.latestData
                                            ?: mapOf(),
                                        pagerPosition
                                    )
                                )
                            )
                        )
                    )
                } else {
                    // If firstError finds nothing, or its error is null, the !! throws.
                    setState(HomeReducer.reduce(state(), LoadedError(ApiResponses.firstError(it)?.error!!)))
                }
            }

    fun handleEvent(event: ViewEvent) {
        // onEvent is called for every event before the type-specific handling below.
        onEvent(event)
        when (event) {
            is OnSwipeRefreshRequested -> { loadContent() }
            is OnRetryRequested -> { loadContent() }
            is OnPageSelected -> { pagerPosition = event.position }
            is OnFiltersChanged -> { applyFilters(event.filtersData) }
            is OnFiltersClear -> { listOf(event.categoryId).let {
                // A clear event becomes a SelectedFiltersData under the fixed key
                // "homeFiltersKey", with the category id as its only list entry. It then goes
                // through the same applyFilters path as a change.
                applyFilters(SelectedFiltersData("homeFiltersKey", it, categoryId = event.categoryId)) }
            }

            is OnSliderItemClick -> {
                val latest = state().data!!.todayData.latestData
                val occasional = state().data!!.todayData.tilesSlidersData.occasional
                val articles = state().data!!.todayData.tilesSlidersData.articles
                emit(
                    ContentsSliderNavigation(
                        event.type,
                        event.category,
                        ItemData(event.content.id, event.content.type),
                        when (event.type) {
                            HomeRecipeTypes.LATEST -> latest.database
                            HomeRecipeTypes.OCCASIONAL -> occasional.database
                            HomeRecipeTypes.ARTICLES -> articles.database
                            // CATEGORY looks up the per-category latest data by event.category. A
                            // category with no entry makes the trailing !! throw.
                            HomeRecipeTypes.CATEGORY -> state().data!!.categoriesData.latestData[event.category]
                        }!!.itemsLeft
                    )
                )
            }
            is ShowMoreClick -> {
                val latest = state().data!!.todayData.latestData
                val occasional = state().data!!.todayData.tilesSlidersData.occasional
                val articles = state().data!!.todayData.tilesSlidersData.articles

                emit(
                    NavigateToListFragment(event.type,
                        when(event.type) {
                            HomeListKind.LATEST -> latest.database.itemsLeft
                            HomeListKind.OCCASIONAL -> occasional.database.itemsLeft
                            // Each list kind passes along the itemsLeft of its own data.
                            HomeListKind.ARTICLES -> articles.database.itemsLeft },
                        when (event.type) {
                            // Only the occasional list carries a paper to the list screen.
                            HomeListKind.OCCASIONAL -> occasional.content.paper
                            HomeListKind.LATEST, HomeListKind.ARTICLES -> null
                        })) }

            is ItemClick -> { emit(NavigateToContent(event.content)) }

            is AuthorClick -> { emit(NavigateToAuthor(event.user)) }

            is PaperClick -> { emit(NavigateToPaper(event.paperId)) }

            is OnNavigationRequested -> { emit(NavigationRequested) }

            is OnItemSelected -> { emit(NavigateToItem(event.id)) }

            is OnFiltersClick -> {
                emit(NavigateToFiltersFragment(event.filtersBundle)) }

            is OnCategoriesChanged -> {
                setState(HomeReducer.reduce(state(), ChangedCategories(event.categories))) }
        }
    }

    fun loadContent() {
        // Loads are started before the coroutine. Each result replaces the second half of the
        // cached pair, while the first half still comes from the cache.
        val latest = SmakerService.loadLatestRecipes(force = true, onlyIds = listOf(), filters = null)
        val occasional = SmakerService.loadOccasionalRecipes(filters = null)
        val articles = SmakerService.loadArticles(filters = null, onlyIds = null)
        viewModelScope.launch {
            val cache = SmakerService.repository().cache
            render(
                recipesCategories = cache.recipesCategories,
                latest = LatestData(cache.latestRecipePreviews.first, latest),
                occasional = OccasionalData(cache.occasionalRecipePreviews.first, occasional),
                articles = ArticlesData(cache.articlePreviews.first, articles),
                shopping = cache.shoppingPaperPreviews,
                filters = InMemoryBackend.toFiltersResponse(cache.recipeFilters))
        }
    }

    fun applyFilters(data: SelectedFiltersData) {
        // Requires a non-null categoryId and loaded data. If the filters equal the ones stored for
        // that category, no state change is made and HomeNavigationAction is emitted instead.
        if (data != state().data!!.categoriesData.searchParams[data.categoryId!!]) {
            setState(HomeReducer.reduce(state(), ChangedFilters(data)))
        } else emit(HomeNavigationAction)
    }
}
