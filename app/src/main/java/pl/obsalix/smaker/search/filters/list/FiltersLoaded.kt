/*
 * Reduction input holding the filters, with excluded options removed, plus the initially selected
 * uids.
 */
package pl.obsalix.smaker.search.filters.list

import pl.obsalix.backend.pojo.filter.Filter

data class FiltersLoaded(
    val filters: List<Filter>,
    val initialSelect: List<String>
) : FiltersChange()
