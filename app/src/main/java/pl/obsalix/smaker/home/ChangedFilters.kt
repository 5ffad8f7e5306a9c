/*
 * A view event carrying newly selected filter data; equality and the hash both come from that
 * SelectedFiltersData.
 */
package pl.obsalix.smaker.home

import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

class ChangedFilters(val selectedFiltersData: SelectedFiltersData) : ViewEvent() {
  override fun equals(other: Any?): Boolean = this === other || other is ChangedFilters && selectedFiltersData == other.selectedFiltersData
  override fun hashCode(): Int = selectedFiltersData.hashCode()
  override fun toString(): String = "ChangedFilters(selectedFiltersData=$selectedFiltersData)"
}
