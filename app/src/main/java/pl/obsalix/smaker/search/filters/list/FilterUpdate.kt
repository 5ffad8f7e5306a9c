/*
 * Reduction input wrapping one filter's new selection.
 */
package pl.obsalix.smaker.search.filters.list


data class FilterUpdate(
    val update: FilterUpdateBundle
) : FiltersChange()
