/*
 * Folds one FiltersChange into the filters list's ViewState: loaded filters (with the initially
 * selected uids picked out of every filter's first- and second-level options), a load error, one
 * filter's new selection, or the photo flag. buildFilterSummary turns the selection back into the
 * uid list that SelectedFiltersData carries, using a filter type's default uid where its selection
 * is empty.
 */
package pl.obsalix.smaker.search.filters.list

import app.recipe.filter.RecipeFilter
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

infix fun ViewState.reduce(change: FiltersChange): ViewState = when (change) {
    is FiltersLoaded -> copy(
        state = FilterListEffect.Content,
        selected = change.filters.associateWith { filter ->
            filter.options.flatMap { listOf<FilterOption>(it) + it.options }
                .filter { it.uid in change.initialSelect }
        }
    )
    is FiltersLoadError -> copy(state = ErrorState(change.cause))
    is FilterUpdate -> copy(selected = selected + (change.update.filter to change.update.selection.map { it as FilterOption }))
    is FilterPhotoUpdate -> copy(withPhotos = change.withPhotos)
    else -> this
}

fun Map<Filter, List<FilterOption>>.buildFilterSummary(defaultsIfEmpty: Map<RecipeFilter, String>): List<String> =
    flatMap { (filter, options) ->
        if (options.isEmpty()) listOfNotNull(defaultsIfEmpty[filter.type]) else options.map { it.uid }
    }
