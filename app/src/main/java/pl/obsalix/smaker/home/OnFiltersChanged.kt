/*
 * Event carrying a filter selection the user changed on home.
 */
package pl.obsalix.smaker.home

import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

data class OnFiltersChanged(val filtersData: SelectedFiltersData) : ViewEvent()
