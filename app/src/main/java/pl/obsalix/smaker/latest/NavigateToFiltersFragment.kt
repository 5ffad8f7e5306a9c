/*
 * Marker asking the fragment to open the filters list with filtersBundle.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class NavigateToFiltersFragment(val filtersBundle: FiltersBundle) : LatestRecipesMarker()
