/*
 * Passes the query, or null when it is empty, with a fixed 20 to SmakerService.searchShoppingLists, then
 * maps the result through BindingFactory(7).
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.utils.BackendUtils

class SearchSuggestionsAction : suspend (String) -> Any? {
    override suspend fun invoke(query: String): Any? {
        val itemsResult = SmakerService.searchShoppingLists(
                if (query.isEmpty()) null else query,
                20
        )
        return with(BackendUtils) { itemsResult.mapResult(BindingFactory<Any?>(7)) }
    }
}
