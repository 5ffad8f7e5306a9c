/*
 * Event requesting the filters screen for a bundle.
 */
package pl.obsalix.smaker.home

import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class OnFiltersClick(val filtersBundle: FiltersBundle) : ViewEvent()
