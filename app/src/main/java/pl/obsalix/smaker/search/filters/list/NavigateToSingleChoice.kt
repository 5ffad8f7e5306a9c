/*
 * A FilterListEvent carrying a filter and its single selected option, which is null when none is
 * selected.
 */
package pl.obsalix.smaker.search.filters.list

import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

internal data class NavigateToSingleChoice(val filter: Filter, val selectedOption: FilterOption?) : FilterListEvent() {
    override fun toString(): String {
        return "NavigateToSingeChoice(filter=$filter, selected=$selectedOption)"
    }
}
