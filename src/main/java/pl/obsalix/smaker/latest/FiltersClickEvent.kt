/*
 * Message carrying the filters bundle to open; the view model forwards it unchanged in a
 * NavigateToFiltersEffect.
 */
package pl.obsalix.smaker.latest

import app.util3.Messages
import pl.obsalix.smaker.search.filters.list.FiltersBundle

data class FiltersClickEvent(val filtersBundle: FiltersBundle) : Messages() {
    override fun toString(): String = "OnFiltersClick(filtersBundle=$filtersBundle)"
}
