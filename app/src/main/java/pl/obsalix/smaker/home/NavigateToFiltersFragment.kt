/*
 * A HomeNavigationAction carrying the FiltersBundle to pass with the navigation.
 */
package pl.obsalix.smaker.home

import pl.obsalix.smaker.search.filters.list.FiltersBundle

internal data class NavigateToFiltersFragment(
    val filtersBundle: FiltersBundle,
) : HomeNavigationAction()
