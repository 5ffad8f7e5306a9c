/*
 * UI event carrying the filters bundle used to open the filters screen.
 */
package pl.obsalix.smaker.search

import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class OnFiltersClick(val bundle: FiltersBundle): UiEvent()
