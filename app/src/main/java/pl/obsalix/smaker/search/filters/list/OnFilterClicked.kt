/*
 * Effect carrying a tapped filter, which the view model turns into navigation to a choice screen.
 */
package pl.obsalix.smaker.search.filters.list

import pl.obsalix.backend.pojo.filter.Filter

data class OnFilterClicked(val selected: Filter) : FiltersAction()
