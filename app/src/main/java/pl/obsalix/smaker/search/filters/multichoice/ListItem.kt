/*
 * Base of every row in the filter list, tagged with its FilterLevel.
 */
package pl.obsalix.smaker.search.filters.multichoice

abstract class ListItem(
    val type: FilterLevel,
)
