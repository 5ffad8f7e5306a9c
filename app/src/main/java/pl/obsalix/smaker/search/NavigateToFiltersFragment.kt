/*
 * Event carrying the FiltersBundle that SearchFragment passes to the global filters list action.
 */
package pl.obsalix.smaker.search

import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class NavigateToFiltersFragment(val filtersBundle: FiltersBundle) : SearchState() {
    override fun toString(): String {
        return "NavigateToFiltersFragment(bundle=$filtersBundle)"
    }
}
