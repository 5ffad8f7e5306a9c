/*
 * Holds the filters screen state and turns actions into state changes or one-off effects.
 * Construction sets a Loading state with the incoming photo flag and an empty selection, then
 * starts loading. Loaded filters, updates and photo toggles go through state reduce, while
 * navigation, clearing and the final result are sent with sendEffect.
 */
package pl.obsalix.smaker.search.filters.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.Filter.Companion.withOptions
import app.recipe.filter.RecipeFilter
import viewmodel.BaseViewModel

class FiltersListViewModel(val filtersBundle: FiltersBundle) : BaseViewModel<ViewState, Any>() {

    init {
        setState(ViewState(
            state = FilterListEffect.Loading,
            withPhotos = filtersBundle.selectedFiltersData.isOnlyForPhoto,
            selected = emptyMap()
        ))
        loadFilters()
    }

    fun loadFilters() {
        viewModelScope.launch {
            // Each call reloads from the service's in-memory data, and RequestFocus and AddFilter
            // both end up here.
            val result = SmakerService.inMemoryData.getRecipeFilters()!!
            // Options whose uid is in excludedFiltersUids are dropped from every filter before
            // reduction, so excluding uid b turns options a, b, c into a, c.
            setState(
                if (result.isSuccess)
                    state reduce FiltersLoaded(
                        (result.obj as List<Filter>).map { f ->
                            f.withOptions(
                                ArrayList(f.options.filter { o ->
                                    o.uid !in filtersBundle.excludedFiltersUids
                                })
                            )
                        },
                        filtersBundle.selectedFiltersData.selectedFiltersUids
                    )
                else
                    state reduce FiltersLoadError(result.cause!!)
            )

        }
    }

    fun onAction(action: FiltersAction) {
        logEvent(action)
        when (action) {
            FilterListAction.Clear -> sendEffect(ClearFiltersEvent.INSTANCE)
            is OnFilterClicked -> with(action.selected) {
                // Preparation time is single-choice, so only the first selected option is passed,
                // or null when none is selected. Every other type gets the full selection, which
                // may be empty.
                sendEffect(
                    if (type == RecipeFilter.PREPARATION_TIME)
                        NavigateToSingleChoice(this, state.selected[this]?.firstOrNull())
                    else
                        NavigateToMultiChoice(this, state.selected[this].orEmpty())
                )
            }
            is OnFilterSelectUpdated ->
                setState(state reduce FilterUpdate(action.selected))
            // Keeps the original id and categoryId and builds the summary from the current
            // selection, passing defaultsIfEmpty.
            FilterListAction.Back -> sendEffect(
                SetResultAndNavigateUp(
                    SelectedFiltersData(
                        filtersBundle.selectedFiltersData.id,
                        state.selected.buildFilterSummary(filtersBundle.defaultsIfEmpty),
                        state.withPhotos,
                        filtersBundle.selectedFiltersData.categoryId
                    )
                )
            )
            FilterListAction.RequestFocus -> loadFilters()
            is PhotoClickedEvent ->
                setState(state reduce FilterPhotoUpdate(action.newValue))
            FilterListAction.AddFilter -> loadFilters()
            // Hidden when the summary built with no defaults equals the incoming selected uids and
            // the photo flag is unchanged.
            FilterListAction.OnAdapterChanged ->
                sendEffect(
                    SetClearButtonVisibilityEvent(
                        filtersBundle.selectedFiltersData.selectedFiltersUids ==
                            state.selected.buildFilterSummary(emptyMap()) &&
                            filtersBundle.selectedFiltersData.isOnlyForPhoto == state.withPhotos
                    )
                )
        }
    }
}
