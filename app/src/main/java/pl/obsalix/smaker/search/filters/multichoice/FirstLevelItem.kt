/*
 * Parent filter row with its tri-state check, its fold state and whether folding is turned off.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption

data class FirstLevelItem(
    val firstLevelOption: FilterFirstLevelOption,
    val state: CheckState,
    val isUnfolded: Boolean,
    val keepUnfolded: Boolean,
): ListItem(FilterLevel.FirstLevel)
