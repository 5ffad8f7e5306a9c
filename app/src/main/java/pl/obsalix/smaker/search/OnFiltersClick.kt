/*
 * UI event carrying the filters bundle used to open the filters screen (none from the toolbar
 * icon: the view model then uses the current parameters).
 */
package pl.obsalix.smaker.search

import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class OnFiltersClick(val bundle: FiltersBundle? = null): UiEvent()
