/*
 * Builds the home screen state from the repository cache and from fresh loads, and turns view
 * events into state changes or one-off navigation effects. The init block renders from cached
 * responses right away. loadContent starts new loads and renders again from a coroutine. render
 * turns the responses into either LoadedSuccessful or LoadedError and hands the result to
 * HomeReducer. Two things carry over between renders: pagerPosition, and the selected filters,
 * filters-changed flags and category databases already held in state. handleEvent reads
 * state().data with !!, so item, show-more and filter events must only arrive after a successful
 * render.
 */
package pl.obsalix.smaker.home

import androidx.lifecycle.viewModelScope
import app.articles.previews.ArticlePreviewsList
import app.recipes.LatestRecipePreviewsList
import app.shopping.ShoppingData
import app.shopping.ShoppingGarreLix
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import recipes.RecipePreviewsList
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.inmemory.InMemoryBackend
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.reader.slider.ItemData
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

class HomeViewModel : BaseViewModel<ViewState, HomeNavigationAction>() {
    /**
     * Set only by OnPageSelected and never pushed as state on its own. The value is picked up by
     * the next render into CategoriesData.
     */
    var pagerPosition = 0

    init {
        // Sets a Loading state with no data before the first render, so state() is never unset
        // when render reads it.
        setState(ViewState(HomeLoadState.Loading, null, null))
        render(
            recipesCategories = SmakerService.repository().cache.recipesCategories,
            latest = SmakerService.repository().cache.latestRecipePreviews.let { LatestResponseData(it.second, it.first) },
            occasional = SmakerService.repository().cache.occasionalRecipePreviews.let { OccasionalResponseData(it.second, it.first) },
            articles = SmakerService.repository().cache.articlePreviews.let { ArticlesResponseData(it.second, it.first) },
            shopping = SmakerService.repository().cache.shoppingPaperPreviews,
            filters = InMemoryBackend.toFiltersResponse(SmakerService.repository().cache.recipeFilters)
        )
    }

    /**
     * Shopping is left out of the success check, and missing shopping data gives a not-loaded
     * papers list. Any other response that is missing or unsuccessful sends the screen to the
     * error branch. In the success branch, the selected filters, filters-changed flags and
     * category databases are copied from the current state, so a refresh keeps them. On the first
     * load they fall back to empty maps.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(recipesCategories: ApiResponse<*>?,
               latest: LatestResponseData,
               occasional: OccasionalResponseData,
               articles: ArticlesResponseData,
               shopping: ApiResponse<*>?,
               filters: ApiResponse<*>?) =
        listOf(recipesCategories, latest.latestRes, occasional.occasionalRes, articles.articlesRes, filters)
            .let {
                if (it.all { response -> response?.isSuccess == true }) {
                    val occasionalList = occasional.occasionalRes.obj as RecipePreviewsList
                    setState(
                        HomeReducer.reduce(
                            state(),
                            LoadedSuccessful(
                                HomeData(
                                    TodayData(
                                        LatestData(
                                            LoadedList(true, (latest.latestRes.obj as LatestRecipePreviewsList).recipes),
                                            latest.latestDatabase
                                        ),
                                        TilesSlidersData(
                                            OccasionalData(
                                                LoadedList(true, occasionalList.recipes as List<ContentPreview>, occasionalList.title),
                                                occasional.occasionalDatabase
                                            ),
                                            ArticlesData(
                                                LoadedList(true, (articles.articlesRes.obj as ArticlePreviewsList).recipes as List<ContentPreview>),
                                                articles.articlesDatabase
                                            )
                                        ),
                                        LoadedList(shopping?.isSuccess == true, (shopping?.obj as ShoppingData?)?.papers ?: listOf())
                                    ),
                                    CategoriesData(
                                        recipesCategories!!.obj as List<RecipeCategory>,
                                        state().data?.categories?.selectedFilters
                                            ?: mapOf(),
                                        state().data?.categories?.filtersChanged
                                            ?: mapOf(),
                                        filters!!.obj as List<Filter>,
                                        state().data?.categories?.databases
                                            ?: mapOf(),
                                        pagerPosition
                                    )
                                )
                            )
                        )
                    )
                } else {
                    // If no present response failed (a missing one did), or the failure has no
                    // cause, the !! throws.
                    setState(HomeReducer.reduce(state(), LoadedError(ApiResponses.firstFailure(it.filterNotNull())?.cause!!)))
                }
            }

    fun handleEvent(event: ViewEvent) {
        // onEvent is called for every event before the type-specific handling below.
        onEvent(event)
        when (event) {
            is OnLoadRequested, is OnRefreshRequested, is OnRetryRequested -> { loadContent() }
            is OnPageSelected -> { pagerPosition = event.position }
            is OnFiltersChanged -> { applyFilters(event.filtersData) }
            is OnFiltersClear -> { listOf(event.categoryId).let {
                // A clear event becomes a SelectedFiltersData under the fixed key
                // "homeFiltersKey", with the category id as its only list entry. It then goes
                // through the same applyFilters path as a change.
                applyFilters(SelectedFiltersData("homeFiltersKey", it, categoryId = event.categoryId)) }
            }
            is OnDatabaseChanged -> {
                setState(HomeReducer.reduce(state(), ChangedDatabases(event.databases))) }

            is ItemClick -> {
                val today = state().data!!.today
                emit(
                    ContentsSliderNavigation(
                        event.type,
                        event.category,
                        ItemData(event.item.id, event.item.type),
                        when (event.type) {
                            HomeTab.LATEST -> today.latest.database
                            HomeTab.OCCASIONAL -> today.featured.occasional.database
                            HomeTab.ARTICLES -> today.featured.articles.database
                            // CATEGORY looks up the category's database by event.category. A
                            // category with no entry makes the trailing !! throw.
                            HomeTab.CATEGORY -> state().data!!.categories.databases[event.category]
                        }!!.itemCount
                    )
                )
            }
            is ShowMoreClick -> {
                val today = state().data!!.today

                emit(
                    NavigateToListFragment(event.type,
                        when(event.type) {
                            HomeListKind.LATEST -> today.latest.database.itemCount
                            HomeListKind.OCCASIONAL -> today.featured.occasional.database.itemCount
                            // Each list kind passes along the database id of its own data.
                            HomeListKind.ARTICLES -> today.featured.articles.database.itemCount },
                        when (event.type) {
                            // Only the occasional list carries a title to the list screen.
                            HomeListKind.OCCASIONAL -> today.featured.occasional.result.title
                            HomeListKind.LATEST, HomeListKind.ARTICLES -> null
                        })) }

            is ItemSaveClick -> { emit(ShowSaveDialog(event.item)) }

            is AuthorClick -> { emit(OpenAuthorFragment(event.author)) }

            is PaperClick -> { emit(NavigateToDingPaper(event.url)) }

            is OnHomeActionRequested -> { emit(NavigateBackAction.instance) }

            is OpenRecipe -> { emit(NavigateToContentsSliderAction(event.recipeId)) }

            is OnFiltersClick -> {
                emit(NavigateToFiltersFragment(event.filtersBundle)) }
        }
    }

    fun loadContent() {
        // The cached databases are reused; each section's first page is loaded again from them,
        // together with the categories, the shopping papers and the filters.
        val cache = SmakerService.repository().cache
        viewModelScope.launch {
            LoadSectionsCoroutine(
                this@HomeViewModel,
                cache.latestRecipePreviews.first,
                cache.occasionalRecipePreviews.first,
                cache.articlePreviews.first
            )(this)
        }
    }

    fun applyFilters(data: SelectedFiltersData) {
        // Requires a non-null categoryId and loaded data. If the filters equal the ones stored for
        // that category, no state change is made and RefreshEffect is emitted instead.
        if (data != state().data!!.categories.selectedFilters[data.categoryId!!]) {
            setState(HomeReducer.reduce(state(), ChangedFilters(data)))
        } else emit(RefreshEffect)
    }
}
