/*
 * UI event for a tapped category tile or filter tag on the search home; the view model searches
 * with that option.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption

data class SelectFilterOption(val option: FilterFirstLevelOption) : UiEvent()
