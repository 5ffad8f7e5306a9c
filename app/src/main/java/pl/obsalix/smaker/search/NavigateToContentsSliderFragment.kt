/*
 * Event asking SearchFragment to open the contents slider at item; the search parameters and
 * database id are passed on in the slider's bundle.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.search.SearchParameters

internal data class NavigateToContentsSliderFragment(
    val item: ContentPreview,
    val searchParameters: SearchParameters,
    val databaseId: Int
) : SearchState() {
    override fun toString(): String {
        return "NavigateToContentsSliderFragment(item=$item, sp=$searchParameters, databaseId=$databaseId)"
    }
}
