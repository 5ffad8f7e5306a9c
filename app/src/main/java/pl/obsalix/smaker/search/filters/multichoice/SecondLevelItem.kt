/*
 * Child filter row holding its option, checked flag and visibility flag.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption

data class SecondLevelItem(
    val secondLevelOption: FilterSecondLevelOption,
    val isChecked: Boolean,
    val isVisible: Boolean,
): ListItem(FilterLevel.SecondLevel)
