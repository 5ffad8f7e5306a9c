/*
 * Message carrying the new filter selection; LatestRecipesViewModel rebuilds its paging source
 * from it, and its string form reads OnFiltersChanged.
 */
package pl.obsalix.smaker.latest

import app.util3.Messages
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

data class FiltersChangedEvent(val selectedFiltersData: SelectedFiltersData) : Messages() {
    override fun toString(): String = "OnFiltersChanged(selectedFiltersData=$selectedFiltersData)"
}
