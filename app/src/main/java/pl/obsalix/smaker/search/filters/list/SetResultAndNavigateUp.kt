/*
 * Event the view model sends on Back, carrying the rebuilt selection data.
 */
package pl.obsalix.smaker.search.filters.list

data class SetResultAndNavigateUp(val filtersDate: SelectedFiltersData) : FilterListEvent()
