/*
 * A FilterListEvent carrying one filter together with its currently selected options.
 */
package pl.obsalix.smaker.search.filters.list

import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

internal data class NavigateToMultiChoice(val filter: Filter, val selected: List<FilterOption>): FilterListEvent()
