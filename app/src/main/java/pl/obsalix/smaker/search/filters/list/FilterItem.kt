/*
 * List row for a selectable filter together with its chosen options, tagged as
 * FilterListType.SelectFilter.
 */
package pl.obsalix.smaker.search.filters.list

import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

data class FilterItem(
    val filter: Filter,
    val selection: List<FilterOption>
) : FilterTypeHolder(FilterListType.SelectFilter)
