/*
 * Effect carrying an updated filter selection, which the view model reduces as a FilterUpdate.
 */
package pl.obsalix.smaker.search.filters.list


data class OnFilterSelectUpdated(val selected: FilterUpdateBundle) : FiltersAction()
