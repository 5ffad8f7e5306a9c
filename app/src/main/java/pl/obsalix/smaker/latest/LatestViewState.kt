/*
 * Immutable snapshot of the latest screen holding the paging source, ad config and selected
 * filters; the view model replaces it whole on each filter change.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.database.ItemsDatabase
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData

data class LatestViewState(val db: ItemsDatabase, val config: PagingAdConfig, val selectedFiltersData: SelectedFiltersData) {
    override fun toString(): String =
        "ViewState(db=$db, config=$config, selectedFiltersData=$selectedFiltersData)"
}
