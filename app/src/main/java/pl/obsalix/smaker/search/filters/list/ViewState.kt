/*
 * Immutable screen state made of the load stage, the photo-only flag and the chosen options for
 * each filter.
 */
package pl.obsalix.smaker.search.filters.list

import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption

data class ViewState(
    val state: FiltersLoadState,
    val withPhotos: Boolean,
    val selected: Map<Filter, List<FilterOption>>
)
