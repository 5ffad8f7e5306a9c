/*
 * UI event carrying newly selected filters that trigger a new search.
 */
package pl.obsalix.smaker.search

import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

data class FiltersUpdate(val filters: SelectedFiltersData): UiEvent()
