/*
 * Holds the state of the latest recipes screen and turns incoming messages into either one-off
 * effects or a replaced state. Every state holds a fresh paging source built from the current
 * filter selection, plus one shared ad config. A filter change therefore swaps the whole state
 * rather than mutating it.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData
import pl.obsalix.smaker.ad.AdPlaces
import viewmodel.BaseViewModel

class LatestRecipesViewModel(val value: Int) : BaseViewModel<LatestViewState, LatestRecipesMarker>() {
    /**
     * Created once and reused by every state, so the ad placement stays the same across filter
     * changes.
     */
    val adConfig = PagingAdConfig(AdPlaces.RECTANGLE)

    init {
        // The starting source has the photo-only flag set, no filter uids, and the constructor
        // value as its last argument.
        val db = SmakerService.recipePreviewPagingSource(true, emptyList<Any>(), value)
        val config: SelectedFiltersData = SelectedFiltersData("latestFiltersKey", emptyList())
        setState(LatestViewState(db, adConfig, config))
    }

    fun handleEvent(event: LatestRecipesEvent) {
        // onEvent sees every message before it is dispatched below.
        onEvent(event)

        // Click, save, author and filter-open messages only emit effects, and the recipe click
        // also reports the current source's itemCount. Any other LatestRecipesEvent type throws
        // NoWhenBranchMatchedException.
        when (event) {
            is RecipeClickEvent -> sendEffect(NavigateToContentsSliderFragment(event.item, currentState().db.itemCount))
            is RecipeSaveClickEvent ->
                               sendEffect(ShowSaveDialog(event.item))
            is AuthorClickEvent -> sendEffect(OpenAuthorFragment(event.author))
            is FiltersClickEvent -> sendEffect(NavigateToFiltersFragment(event.filtersBundle))
            is ClearFiltersEvent -> {
                // Rebuilds the same empty selection the constructor starts from; the event's id is
                // not used.
                val cleanFilters = SelectedFiltersData("latestFiltersKey", emptyList())
                setState(LatestViewState(SmakerService.recipePreviewPagingSource(cleanFilters.isOnlyForPhoto, cleanFilters.selectedFiltersUids, value), adConfig, cleanFilters))
            }
            is FiltersChangedEvent -> {
                val selectedFilters = event.selectedFiltersData
                // Unlike the constructor and clear branches, this source gets null instead of
                // value as its last argument.
                setState(LatestViewState(SmakerService.recipePreviewPagingSource(selectedFilters.isOnlyForPhoto, selectedFilters.selectedFiltersUids, null), adConfig, selectedFilters))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
