/*
 * Screen state: top bar title, current selection and the rows for the adapter.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterOption

data class ViewState(
    val title: String,
    val currentSelection: List<FilterOption>,
    val adapterItems: List<ListItem>,
)
