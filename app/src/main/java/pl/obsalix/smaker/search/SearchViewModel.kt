/*
 * Drives the search screen. On creation it loads the category and world cuisine filter options for
 * the home view. Afterwards it turns UI events into navigation or new searches. Every state change
 * passes an action to reduce and replaces viewState. loadJob keeps the latest background load so
 * that search can cancel it. A blank query or null parameters fall back to reloading the filters.
 */
package pl.obsalix.smaker.search

import pl.obsalix.smaker.ad.AdPlaces
import androidx.lifecycle.viewModelScope
import app.recipe.filter.RecipeFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.inmemory.InMemoryBackend
import pl.obsalix.backend.inmemory.findFilter
import pl.obsalix.backend.pojo.search.SearchParameters
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData
import pl.obsalix.smaker.search.result.ResultEntry
import pl.obsalix.smaker.search.result.SearchResultConfig
import viewmodel.BaseViewModel

class SearchViewModel: BaseViewModel<ViewState, Any>() {

    /**
     * Holds the coroutine from init or, once reassigned, the fallback fetch. search cancels it
     * before changing parameters.
     */
    var loadJob: Job? = null

    init {
        // The state must exist before loadFilters runs, because every reduce call reads the
        // current viewState.
        viewState = ViewState()
        val initJob = viewModelScope.launch { loadFilters() }
        if (loadJob == null) loadJob = initJob
    }

    fun loadFilters() {
        // The required filters are read and converted first. When both lookups succeed, the home
        // state is filled directly without the second fetch.
        val filters = InMemoryBackend.toFiltersResponse(SmakerService.inMemoryData.filters ?: emptyMap())
        val categoriesResponse = filters.findFilter(RecipeFilter.CATEGORY)
        val worldCuisineResponse = filters.findFilter(RecipeFilter.WORLD_CUISINE)

        // Cached filters are incomplete, so fetch them in the background
        if(!categoriesResponse.isSuccess || !worldCuisineResponse.isSuccess) {
            // HomeLoading is reduced before the fallback fetch starts, so the state shows loading
            // while it runs.
            viewState = reduce(viewState, HomeLoading)

            // The inner launch is a sibling in viewModelScope, not a child of the init job.
            // Storing it in loadJob is what lets search cancel it.
            loadJob = viewModelScope.launch {
                val response = SmakerService.inMemoryData.getFilters()!!
                if(response.isSuccess) {
                    val categories = response.findFilter(RecipeFilter.CATEGORY)
                    val worldCuisine = response.findFilter(RecipeFilter.WORLD_CUISINE)

                    if(!categories.isSuccess || !worldCuisine.isSuccess) {
                        // This reports the first failed lookup, checking categories before world
                        // cuisine. The !! throws NullPointerException if that failure has no
                        // cause.
                        val errorResponse = listOf(categories, worldCuisine).firstOrNull { !it.isSuccess }
                        viewState = reduce(viewState, HomeLoadedError(errorResponse?.cause!!))
                    } else {
                        // The options are read only after both lookups succeeded, so obj is
                        // expected to be present here.
                        val recipesCategories = categories.obj!!.options
                        val worldCuisineOpt = worldCuisine.obj!!.options

                        viewState = reduce(viewState, HomeLoadedSuccessful(recipesCategories, worldCuisineOpt))
                    }
                } else {
                    viewState = reduce(viewState, HomeLoadedError(response.cause!!))
                }
            }
        } else {
            val recipesCategories = categoriesResponse.obj!!.options
            val worldCuisine = worldCuisineResponse.obj!!.options

            viewState = reduce(viewState, HomeLoadedSuccessful(recipesCategories, worldCuisine))
        }
    }

    /**
     * Every event is tracked before dispatch. Events not matched below are tracked but otherwise
     * ignored.
     */
    fun dispatch(event: UiEvent) {
        trackEvent(event)
        when(event) {
            LoadHomeData -> {
                // A retry reruns the whole load, including the check of the required filters.
                loadFilters()
            }

            is ContentClick -> {
                // Both !! require that a search has already set parameters and a result. The item
                // count from the result entry's second component is passed along with the tapped
                // item.
                val parameters = viewState.searchParameters!!
                val resultEntry = viewState.result!!
                sendEvent(NavigateToContentsSliderFragment(event.item,
                                                          parameters,
                                                          resultEntry.listing.itemCount))
            }

            is AuthorClick -> {
                sendEvent(OpenAuthorFragment(event.author))
            }

            is QueryUpdate -> {
                // Blank or whitespace-only text becomes null, which sends search back to home. For
                // example, with existing parameters, "soup" keeps their filters and photo flag and
                // replaces only the query.
                val query = event.query.takeIf { it.isNotBlank() }
                val parameter = when (query) {
                    null -> null

                    else -> when (viewState.searchParameters == null) {
                        true -> SearchParameters(query = query)
                        else -> viewState.searchParameters!!.copy(query = query)
                    }
                }

                search(parameter)
            }

            is ContentSaveClick -> {
                sendEvent(ShowSaveDialogFragment(event.item))
            }

            is OnFiltersClick -> {
                // The toolbar's filters icon sends no bundle: it opens the filters of the current
                // parameters.
                val parameters = viewState.searchParameters
                val bundle = event.bundle ?: FiltersBundle(
                    SelectedFiltersData("searchFiltersKey", parameters?.filters ?: emptyList(), parameters?.onlyWithPhoto ?: true),
                    emptyList(), false, emptyMap())
                sendEvent(NavigateToFiltersFragment(filtersBundle = bundle))
            }

            is SelectFilterOption -> {
                // A category tile or tag starts a new search with that option only.
                search(SearchParameters(filters = listOf(event.option.uid)))
            }

            is FiltersUpdate -> {
                // Existing parameters are copied so the current query survives a filter change.
                // With no parameters, a new SearchParameters holds only the photo flag and the
                // filter uids.
                val parameters = when(viewState.searchParameters == null) {
                    true -> event.filters.let {
                        SearchParameters(onlyWithPhoto = it.isOnlyForPhoto,
                                         filters = it.selectedFiltersUids)
                    }

                    else -> event.filters.let {
                        viewState.searchParameters!!.copy(onlyWithPhoto = it.isOnlyForPhoto,
                                                          filters = it.selectedFiltersUids)
                    }
                }

                search(parameters)
            }
        }
    }

    fun search(parameters: SearchParameters?) {
        // Parameters equal to the current ones are ignored, so repeating the same query does
        // nothing. null matching null also returns here, so clearing an empty search does not
        // reload.
        if(viewState.searchParameters == parameters) return

        // Any pending filter load is stopped before either branch below replaces the state.
        loadJob?.cancel()

        if(parameters == null) {
            loadFilters()
            return
        }

        // Each distinct parameter set gets a new paging source and result entry, using the search
        // result rectangle ad place.
        val config = SearchResultConfig(AdPlaces.RECTANGLE_SEARCHER)
        val source = SmakerService.searchPagingSource(parameters, null)
        val resultEntry = ResultEntry(config, source)

        // The action is reduced right after the entry is built; nothing here waits for results.
        viewState = reduce(viewState, ResultLoadedSuccessful(resultEntry, parameters))
    }

}
