/*
 * Message carrying the new filter selection; LatestRecipesViewModel rebuilds its paging source
 * from it, and its string form reads OnFiltersChanged.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

data class FiltersChangedEvent(val selectedFiltersData: SelectedFiltersData) : LatestRecipesEvent() {
    override fun toString(): String = "OnFiltersChanged(selectedFiltersData=$selectedFiltersData)"
}
