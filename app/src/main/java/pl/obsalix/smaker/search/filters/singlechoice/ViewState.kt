/*
 * Rendered state: the filter and its selected option, which is never null.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

data class ViewState(
    val filter: Filter,
    val selected: FilterOption
)
