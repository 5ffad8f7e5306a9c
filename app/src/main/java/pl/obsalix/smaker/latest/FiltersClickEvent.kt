/*
 * Message carrying the filters bundle to open; the view model forwards it unchanged in a
 * NavigateToFiltersEffect.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class FiltersClickEvent(val filtersBundle: FiltersBundle) : LatestRecipesEvent() {
    override fun toString(): String = "OnFiltersClick(filtersBundle=$filtersBundle)"
}
